/*
 * Re-enqueues AliveStWork after checking its current state, and runs as a listener on a future of
 * WorkInfo lists. When that future completes, run() reads the first info and either enqueues a
 * fresh REPLACE request with the stored delay or only logs that the work is still pending.
 */
package app.keepalive.scheduler

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import com.tz.gg.appproxy.wk.AliveStWork
import support.text.StringDecoder
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import app.cache.mapping.AppConfig
import app.strings.ByteStringDecoder

// Enqueues AliveStWork again unless an unfinished instance of it exists.
internal class AliveStCheckTask(private val future: ListenableFuture<MutableList<WorkInfo>>, private val delay: Long, private val workManager: WorkManager) : Runnable {

    override fun run() {
        // Any exception from get() and an empty list both become null, so a failed lookup is
        // treated like no existing work.
        val info = runCatching { future.get()?.firstOrNull() }.getOrNull()
        // Succeeded, failed and cancelled are finished states, so only enqueued, running or
        // blocked work skips the re-enqueue.
        if (info == null || info.state.isFinished) {
            // setConstraints(Constraints.NONE) replaces the connected-network constraint that
            // buildWorkRequest set, so this request runs without requiring network.
            workManager.enqueueUniqueWork(AliveStWork.tag, ExistingWorkPolicy.REPLACE, WorkScheduler.buildWorkRequest(OneTimeWorkRequest.Builder(AliveStWork::class.java), delay).setConstraints(Constraints.NONE).build())
            AppConfig.logger().d(ByteStringDecoder.decode(byteArrayOf(), 234) + delay + StringDecoder.decode(byteArrayOf(), 25))
        } else {
            AppConfig.logger().i(AliveStWork.tag + StringDecoder.decode(byteArrayOf(), 167))
        }
    }
}

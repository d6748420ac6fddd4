/*
 * Keeps a connectivity flag that starts as true; enqueueUpdate schedules one delayed UpdateWorker,
 * whose run reads the active network and writes the flag that isAvailable reports.
 */
package app.network.sync

import android.content.Context
import android.net.ConnectivityManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

/** Keeps whether the network is usable, refreshed by a WorkManager job. */
object NetworkUpdateScheduler {

    /**
     * Volatile because the worker thread writes it while other threads read it.
     */
    @Volatile
    @JvmStatic
    var enabled: Boolean = true

    val isAvailable: Boolean get() = enabled

    @JvmStatic
    fun enqueueUpdate(delaySeconds: Long) {
        val request = OneTimeWorkRequest.Builder(UpdateWorker::class.java)
            .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            .build()
        // A fixed unique name with REPLACE means a new call replaces a pending run, so only the
        // latest delay counts.
        WorkManager.getInstance().enqueueUniqueWork(UpdateWorker::class.java.name, ExistingWorkPolicy.REPLACE, request)
    }

    class UpdateWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result {
            val manager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            enabled = manager.activeNetworkInfo?.isConnected == true
            return Result.success()
        }
    }
}

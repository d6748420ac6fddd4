/*
 * Schedules the app's background workers as unique one-time WorkManager requests. Every start
 * method returns early while disabled is set, builds its request through buildWorkRequest, and
 * enqueues it under a fixed unique name with REPLACE. Calling a start method again therefore
 * cancels any pending instance and restarts its delay. AliveStWork is handled asynchronously: its
 * state is queried first and AliveStCheckTask decides whether to enqueue it.
 */
package app.keepalive.scheduler

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import com.tz.gg.appproxy.wk.SdkConfigDogWork
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import com.tz.gg.appproxy.wk.SdkMMCWork
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import support.text.StringDecoder
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.StatusRunnable
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.core.di.AppComponentHolder
import app.cache.executor.ExecutorWrapper
import app.cache.mapping.AppConfig
import app.strings.ByteStringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers

object WorkScheduler {

    /**
     * The context is read from the component holder on each access rather than cached.
     */
    private val context get() = AppComponentHolder.baseAppComponent.context()

    /**
     * Calendar months are zero-based, hence the +1, and fields are not zero-padded, so minute 7
     * prints as 7, not 07.
     */
    @JvmStatic
    fun Calendar.fmt() = "${get(Calendar.YEAR)}-${get(Calendar.MONTH)+1}-${get(Calendar.DAY_OF_MONTH)} ${get(Calendar.HOUR_OF_DAY)}:${get(Calendar.MINUTE)}:${get(Calendar.SECOND)}"

    /**
     * Takes the distance between the receiver and the current second of the minute. For example,
     * 40 at second 15 gives 25, while 15 at second 15 gives 0 and so returns 15 itself.
     */
    @JvmStatic
    fun Int.secondsDelta(): Int { val d = abs(this - Calendar.getInstance()[Calendar.SECOND]); return if (d > 0) d else this }

    /**
     * Only blocks new scheduling through the start methods; work that is already enqueued is not
     * cancelled.
     */
    @JvmField
    var disabled = false

    /**
     * Mutates and returns the same builder: it requires a connected network and sets a linear
     * backoff of 15 seconds. A startSeconds of zero or less adds no initial delay, so the work can
     * run at once.
     */
    fun buildWorkRequest(builder: OneTimeWorkRequest.Builder, startSeconds: Long): OneTimeWorkRequest.Builder {
        val constraintsBuilder = Constraints.Builder()
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED)
        builder.setConstraints(constraintsBuilder.build())
        var result = builder.setBackoffCriteria(BackoffPolicy.LINEAR, 15, TimeUnit.SECONDS)
        if (startSeconds > 0) result = result.setInitialDelay(startSeconds, TimeUnit.SECONDS)
        return result
    }

    /**
     * Returns before the decision is made. The status lookup runs on WorkManager's serial
     * executor, and the check task runs on the Rx io scheduler once the future completes.
     */
    fun startAliveStWork(startSeconds: Long) {
        if (disabled) return
        val manager = WorkManagerImpl.getInstance(context)
        // Looks up the infos of the unique AliveStWork on the background executor
        val statement = StatusRunnable.forUniqueWork(manager, AliveStWork.tag)
        (manager.workTaskExecutor as WorkManagerTaskExecutor).serialTaskExecutor.execute(statement)
        // A ListenableFuture still runs a listener that is added after completion, so adding it
        // after execute() does not lose the result.
        statement.future.also {
            AliveStCheckTask(future = it, delay = startSeconds, workManager = manager).also { task ->
                it.addListener(task, ExecutorWrapper(Schedulers.io()))
            }
        }
    }

    /**
     * AppAliveWork is keyed by its prefsName constant, and each start method uses its own name so
     * that replacing one worker leaves the others intact.
     */
    fun startAppAliveWork(startSeconds: Long) {
        if (disabled) return
        WorkManagerImpl.getInstance(context).apply {
            val request = buildWorkRequest(OneTimeWorkRequest.Builder(AppAliveWork::class.java), startSeconds).build()
            enqueueUniqueWork(AppAliveWork.prefsName, ExistingWorkPolicy.REPLACE, request)
            AppConfig.logger().d(ByteStringDecoder.decode(byteArrayOf(), 101) + startSeconds + ByteStringDecoder.decode(byteArrayOf(), 162))
        }
    }

    fun startSdkConfigUpdate(startSeconds: Long) {
        if (disabled) return
        WorkManagerImpl.getInstance(context).apply {
            val request = buildWorkRequest(OneTimeWorkRequest.Builder(SdkConfigUpdateWork::class.java), startSeconds).build()
            enqueueUniqueWork(SdkConfigUpdateWork.workTag, ExistingWorkPolicy.REPLACE, request)
            AppConfig.logger().i(StringDecoder.decode(byteArrayOf(), 22) + startSeconds + ByteStringDecoder.decode(byteArrayOf(), 103))
        }
    }

    fun startOlCfgUpdate(startSeconds: Long) {
        if (disabled) return
        WorkManagerImpl.getInstance(context).apply {
            val request = buildWorkRequest(OneTimeWorkRequest.Builder(OlCfgUpdateWork::class.java), startSeconds).build()
            enqueueUniqueWork(OlCfgUpdateWork.key, ExistingWorkPolicy.REPLACE, request)
            AppConfig.logger().d(StringDecoder.decode(byteArrayOf(), 181) + startSeconds + ByteStringDecoder.decode(byteArrayOf(), 184))
        }
    }

    fun startSdkConfigDog(startSeconds: Long) {
        if (disabled) return
        WorkManagerImpl.getInstance(context).apply {
            val request = buildWorkRequest(OneTimeWorkRequest.Builder(SdkConfigDogWork::class.java), startSeconds).build()
            enqueueUniqueWork(SdkConfigDogWork.tag, ExistingWorkPolicy.REPLACE, request)
            AppConfig.logger().d(ByteStringDecoder.decode(byteArrayOf(), 115) + startSeconds + ByteStringDecoder.decode(byteArrayOf(), 113))
        }
    }

    fun startSdkMMC(startSeconds: Long) {
        if (disabled) return
        WorkManagerImpl.getInstance(context).apply {
            val request = buildWorkRequest(OneTimeWorkRequest.Builder(SdkMMCWork::class.java), startSeconds).build()
            // The unique name comes from a decoded string instead of a constant on SdkMMCWork, so
            // the SdkMMCWork name can only be changed here.
            enqueueUniqueWork(StringDecoder.decode(byteArrayOf(), 146), ExistingWorkPolicy.REPLACE, request)
            AppConfig.logger().d(StringDecoder.decode(byteArrayOf(), 141) + startSeconds + ByteStringDecoder.decode(byteArrayOf(), 218))
        }
    }
}

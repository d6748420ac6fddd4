/*
 * Queues a single NotifyUpdateWork run under one unique name, so at most one such request stays
 * pending.
 */
package core.module.main.keepalive.notification

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.mc.cpyr.camera.service.NotifyUpdateWork
import java.util.concurrent.TimeUnit
import common.strings.StringDecoder
import app.core.di.AppComponentHolder

object WorkScheduler {
    private val appContext: Context
        get() = AppComponentHolder.baseAppComponent.context()


    @JvmStatic
    fun scheduleUpdate(delaySeconds: Long) {
        val request = OneTimeWorkRequestBuilder<NotifyUpdateWork>().apply {
            // A zero or negative delay skips setInitialDelay, so the work is eligible to run at
            // once. For example, scheduleUpdate(30) waits 30 seconds.
            if (delaySeconds > 0)
                setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }.build()

        // REPLACE cancels any unfinished work with the same name before this request is queued.
        WorkManager.getInstance(appContext).enqueueUniqueWork(
            StringDecoder.decode(byteArrayOf(), 45),
            ExistingWorkPolicy.REPLACE,
            request
        )
    }
}

/*
 * Runs as a one-off WorkManager job. When the network is available and Bootstrap is not in its
 * current state, it calls Bootstrap.setUp and re-enqueues itself with a delay that grows with the
 * attempt count; otherwise it only logs an event. The counter lives in the companion object, so
 * all runs in the process share it.
 */
package com.tz.gg.appproxy.at.work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core.common.base.util.network.NetworkUtils
import app.core.di.AppComponentHolder
import app.helper2.LogHelper
import app.log.core.util.event.logger.EventLogger
import app.remote.callbacks.Bootstrap
import app.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder
import java.util.concurrent.TimeUnit

/*
 条件满足时执行初始化，并按已尝试次数（60/120/600秒）延迟重新调度本worker
 否则只上报事件
 */

class ATOnlineUpdateWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        try {
            if (NetworkUtils.isNetworkAvailable(applicationContext)) {
                if (!Bootstrap.isCurrentState()){
                    Bootstrap.setUp()
                    // The count is incremented before the delay is chosen, so the first retry sees
                    // 2: counts 2 to 9 wait 60 seconds, 10 to 49 wait 120, and 50 or more wait
                    // 600.
                    attemptCount++
                    val application = AppComponentHolder.baseAppComponent.application
                    var delayTime = 60L
                    if (attemptCount < 10) {
                        delayTime = 60L
                    } else if (attemptCount < 50) {
                        delayTime = 120L
                    } else {
                        delayTime = 600L
                    }
                    enqueueDelayed(application, delayTime)
                }else{
                    EventLogger.logEvent(ByteStringDecoder.decode(byteArrayOf(), 247), ByteStringDecoder.decode(byteArrayOf(), 53))
                }
            }else{
                EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), 126), ByteStringDecoder.decode(byteArrayOf(), 210))
            }
        }catch (t: Exception){
            t.printStackTrace()
            LogHelper.logError(ByteStringDecoder.decode(byteArrayOf(), 25), t.toString())
        }
        // Success is returned even after an exception, so WorkManager never retries this run
        // itself; only the self-enqueue above continues the loop.
        return Result.success()
    }

    companion object {
        var attemptCount = 1

        init {
            ByteStringDecoder.decode(byteArrayOf(), 171)
        }

        fun enqueueDelayed(context: Context, delayTime: Long) {
            val workRequest = OneTimeWorkRequest.Builder(ATOnlineUpdateWork::class.java)
                .setInitialDelay(delayTime, TimeUnit.SECONDS)
                .build()
            // REPLACE under a fixed unique name cancels any pending request, so at most one
            // delayed run is queued under that name.
            WorkManager.getInstance(context).enqueueUniqueWork(StringDecoder.decode(byteArrayOf(), 137), ExistingWorkPolicy.REPLACE, workRequest)

        }
    }

}

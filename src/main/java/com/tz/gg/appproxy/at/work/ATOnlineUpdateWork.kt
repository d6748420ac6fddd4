package com.tz.gg.appproxy.at.work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.base.common.kit.di.holder.AppComponentHolder
import app.base.common.kit.log.event.logError
import app.base.common.kit.log.event.logEvent
import app.restart.NetworkCheck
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
            if (NetworkCheck.isNetworkReady()) {
                if (!Bootstrap.isCurrentState()){
                    Bootstrap.setUp()
                    attemptCount++
                    val application = AppComponentHolder.baseAppComponent.application()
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
                    ByteStringDecoder.decode(byteArrayOf(), 247).logEvent(ByteStringDecoder.decode(byteArrayOf(), 53))
                }
            }else{
                StringDecoder.decode(byteArrayOf(), 126).logEvent(ByteStringDecoder.decode(byteArrayOf(), 210))
            }
        }catch (t: Exception){
            t.printStackTrace()
            ByteStringDecoder.decode(byteArrayOf(), 25).logError(t.toString())
        }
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
            WorkManager.getInstance(context).enqueueUniqueWork(StringDecoder.decode(byteArrayOf(), 137), ExistingWorkPolicy.REPLACE, workRequest)

        }
    }

}

package com.mc.cpyr.camera.service

import android.content.Context
import android.content.Intent
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import core.module.main.keepalive.notification.UpdateService
import core.module.main.keepalive.notification.WorkScheduler
import com.common.base.util.time.TimeUtil
import com.google.common.util.concurrent.ListenableFuture
import com.text.codec.core.strings.TextDecoder
import support.strings.StringDecoder

class NotifyUpdateWork(@JvmField val context: Context, params: WorkerParameters) :
    ListenableWorker(context, params) {
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<Result> ->
            val intent = Intent(context, UpdateService::class.java)
            intent.putExtra(TextDecoder.decode(byteArrayOf(), 79), 0)
            UpdateService.startService(context, intent)
            completer.set(Result.success())
            WorkScheduler.scheduleUpdate(TimeUtil.secondsDelta(60))
            StringDecoder.decode(byteArrayOf(), 188)
        }
    }

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 136)
        }
    }
}

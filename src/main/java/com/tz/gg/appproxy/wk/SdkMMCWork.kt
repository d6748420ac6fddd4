package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.cache.mapping.EventDispatcher

/** The SDK's token work; the token service is not served here, so it reports its run. */
class SdkMMCWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        EventDispatcher.log(SdkMMCWork::class.java.name)
        return Result.success()
    }
}

package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.cache.mapping.EventDispatcher

/** Keep-alive status work: reports that the app's process was woken. */
class AliveStWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        EventDispatcher.log(tag)
        return Result.success()
    }

    companion object {
        @JvmField
        val tag: String = AliveStWork::class.java.name
    }
}

/*
 * A background job fetches the network time and passes it to every listener in ListenerRegistry,
 * dropping each listener whose onTimeReceived returns true. enqueue starts the first run after a
 * delay in seconds. After that, scheduleTimeWork queues the same job again every 30 seconds while
 * any listener remains, so the chain ends once the registry is empty. Each run is queued under one
 * unique name with REPLACE, so a new request replaces any pending one.
 */
package com.tz.gg.appproxy.online

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import lib.codec.strings.decode.impl.TextDecoder
import app.core.di.AppComponentHolder
import lib.core.base.app.util.log.Logger
import app.time.sync.ListenerRegistry
import app.time.sync.NetworkTimeFetcher
import vendor.strings.StringDecoder
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl

class OnlineTimeWork(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * A failed fetch is only logged, and Success is still returned, so WorkManager does not retry
     * it; because scheduleTimeWork never runs in that case, nothing is queued again and the chain
     * stops.
     */
    override fun doWork(): Result {
        try {
            val time = NetworkTimeFetcher.fetchNetworkTime()
            scheduleTimeWork(time)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logError(WORK_NAME, "${TextDecoder.decode(byteArrayOf(), 123)}$e")
        }
        return Result.Success()
    }

    fun scheduleTimeWork(time: Long) {
        // Keys to drop are collected first and removed after the loop, so the key set is not
        // changed while it is being iterated.
        val toRemove = mutableListOf<String>()
        ListenerRegistry.listeners.keys.forEach { key ->
            val listener = ListenerRegistry.listeners[key]
            // A true return means the listener needs no more updates; false keeps it for the next
            // run.
            if (listener != null && listener.onTimeReceived(time)) {
                toRemove.add(key)
            }
        }
        toRemove.forEach {
            ListenerRegistry.listeners.remove(it)
        }
        if (ListenerRegistry.listeners.isEmpty()) {
            Logger.logInfo(WORK_NAME, StringDecoder.decode(byteArrayOf(), 42))
        } else {
            // Listeners are still waiting: run this check again in 30 seconds
            AppComponentHolder.baseAppComponent.run {
                WorkManagerImpl.getInstance(application).enqueueUniqueWork(
                    WORK_NAME,
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(OnlineTimeWork::class.java)
                        .setInitialDelay(30L, TimeUnit.SECONDS)
                        .build()
                )
            }

        }
    }

    companion object {
        val WORK_NAME: String = StringDecoder.decode(byteArrayOf(), 113)

        /**
         * time is the initial delay in seconds, not a timestamp.
         */
        fun enqueue(context: Context, time: Long) {
            val request = OneTimeWorkRequest.Builder(OnlineTimeWork::class.java)
                .setInitialDelay(time, TimeUnit.SECONDS)
                .build()
            WorkManagerImpl.getInstance(context).enqueueUniqueWork(
                WORK_NAME,
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }
}

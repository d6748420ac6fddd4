/*
 * When AppProxy is enabled, this WorkManager worker checks three items: the RequestBuilder spec
 * list, the RemoteConfigAccess state and the AppProxy token. For each one that is null, it asks
 * WorkScheduler to refresh it. The checks run in a GlobalScope coroutine, and the result reaches
 * WorkManager through a CallbackToFutureAdapter future. After reporting success, the worker prunes
 * finished work and schedules its own next run with a delay of 15, so each run queues the next
 * one.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import ad.splash.loader.RequestBuilder
import app.cache.mapping.AppProxy
import app.ad.net.RemoteConfigAccess
import app.keepalive.scheduler.WorkScheduler
import com.google.common.util.concurrent.ListenableFuture
import app.log.EventLogger
import com.util.text.codec.reader.ByteArrayTextReaderC
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.text.StringDecoder

class SdkConfigDogWork(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {
    companion object {
        @JvmField
        val tag: String

        init {
            // Each byte is XOR-chained with the previous one; the first byte is keyed with 245.
            val bs = ByteArray(1)
            // The array has only one byte, so this range is empty and only the step below changes
            // it.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (245 xor bs[0].toInt()).toByte()
            tag = String(bs, Charsets.UTF_8)
        }

        @JvmField
        val logKey = ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 60, StringBuilder(), tag)
        /**
         * As a getter, this calls EventLogger.create again on every access instead of keeping one
         * logger.
         */
        private val logger: EventLogger.AdLogger get() = EventLogger.create(SdkConfigDogWork.logKey)
    }

    override fun startWork(): ListenableFuture<Result> {
        // The returned future stays pending until completer.set runs inside the coroutine.
        return CallbackToFutureAdapter.getFuture<Result> { completer ->
            GlobalScope.launch {
                val appConfig = AppProxy
                if (AppProxy.enabled) {
                    // A null spec list schedules a config update with delay 0; otherwise only an
                    // info line is logged.
                    if (RequestBuilder.getInstance().currentSpecList() == null) {
                        logger.warn(SdkConfigDogWork.tag + StringDecoder.decode(byteArrayOf(), 194))
                        WorkScheduler.startSdkConfigUpdate(0L)
                    } else {
                        logger.info(SdkConfigDogWork.tag + StringDecoder.decode(byteArrayOf(), 120))
                    }
                    // Each check is independent, so any combination of the three updates can be
                    // scheduled in one run, with delays 0, 3 and 1.
                    if (RemoteConfigAccess.getState() == null) {
                        WorkScheduler.startOlCfgUpdate(3L)
                        logger.info(StringDecoder.decode(byteArrayOf(), 134))
                    }
                    if (appConfig.token() == null) {
                        WorkScheduler.startSdkMMC(1L)
                        logger.info(StringDecoder.decode(byteArrayOf(), 209))
                    }
                }
                // The result is success even when updates were scheduled or AppProxy is disabled.
                completer.set(Result.success())
                WorkManager.getInstance(applicationContext).pruneWork()
                // The next run is scheduled after the result is set, whatever the checks found.
                WorkScheduler.startSdkConfigDog(15L)
            }
        }
    }
}

/*
 * Runs as a WorkManager job that decides whether to refresh the online config and then schedules
 * its next run. startWork hands CoroutineRunner to CallbackToFutureAdapter, whose attachCompleter
 * starts an IO coroutine and returns key as the future's label. When ProxySwitch is enabled, the
 * time since OlConfigStore's last update is compared with a 4-hour interval for one specific
 * version value, and with a 60-minute interval otherwise. A missing cached config forces an
 * immediate request.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oO00OO00.o0O00o.ooOo0Oo_2
import com.core.app.base.ProxySwitch
import com.core.app.base.olcfg.OlConfigStore
import com.core.app.base.olcfg.OlConfigUpdater
import app.keepalive.scheduler.WorkScheduler
import app.log.EventLogger

class OlCfgUpdateWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {

    /**
     * One shared resolver serves every run, and each attachCompleter call starts its own
     * coroutine.
     */
    object CoroutineRunner : CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any {
            // GlobalScope binds the coroutine to no lifecycle, so it keeps running after startWork
            // returns, and the worker learns the outcome only through completer.
            GlobalScope.launch(Dispatchers.IO) {
                store.debug(String(ByteArray(17).also { bs ->
                    for (i in 16 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (bs[0].toInt() xor 155).toByte()
                }, Charsets.UTF_8))
                if (ProxySwitch.enabled) {
                    val lastConfigUpdateTime = OlConfigStore.lastUpdateTime()
                    // abs keeps the elapsed time non-negative even if the stored time is ahead of
                    // the clock: a stored time 1000 ms in the future gives 1000, not -1000.
                    val lastOlConfigReqTime = abs(System.currentTimeMillis() - lastConfigUpdateTime)
                    val currentOlConfigVersion = OlConfigStore.currentVersion()
                    // The long interval applies only when the version equals this computed value;
                    // any other version goes on to the cache check and then the short interval.
                    val needRequestOlConfig = if (currentOlConfigVersion == oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 108)) {
                        val specifiedIntervalMillis = longIntervalMillis
                        // With longIntervalMillis at 14,400,000, an elapsed 14,400,000 ms or more
                        // leads to a request, while 3,600,000 ms waits.
                        if (lastOlConfigReqTime >= specifiedIntervalMillis) {
                            // We deserve to request OlConfig
                            true
                        } else {
                            // We have to wait longer to request OlConfig
                            store.info(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 0) + lastOlConfigReqTime + oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 159) + specifiedIntervalMillis + ")")
                            false
                        }
                    } else if (OlConfigUpdater.instance.cachedConfig() == null) {
                        // OlConfig is empty cache, request newer config now
                        true
                    } else {
                        val specifiedIntervalMillis = shortIntervalMillis
                        // Here the bound is 3,600,000 ms: 3,599,999 ms elapsed waits, and
                        // 3,600,000 leads to a request.
                        if (lastOlConfigReqTime >= specifiedIntervalMillis) {
                            // We deserve to request OlConfig
                            true
                        } else {
                            // We have to wait longer to request OlConfig
                            store.info(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 118) +
                                    String(ByteArray(8).also { bs ->
                                        for (i in 7 downTo 1) {
                                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                                        }
                                        bs[0] = (bs[0].toInt() xor 235).toByte()
                                    }, Charsets.UTF_8) +
                                    ooOo0Oo_2.ooOooO0O(byteArrayOf(), 6) + lastOlConfigReqTime +
                                    oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 153) + specifiedIntervalMillis + ")")
                            false
                        }
                    }

                    if (needRequestOlConfig) {
                        store.info(String(ByteArray(12).also { bs ->
                            for (i in 11 downTo 1) {
                                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                            }
                            bs[0] = (bs[0].toInt() xor 14).toByte()
                        }, Charsets.UTF_8))
                        // This call returns before the worker is marked successful below.
                        OlConfigUpdater.instance.update(false)
                    }
                }
                // Success is reported even when the switch is off or no request was made, so
                // WorkManager does not retry this job.
                completer.set(ListenableWorker.Result.success())
                // Scheduling comes after set, so the next run is queued on every pass that reaches
                // this point, whatever the switch state.
                WorkScheduler.startOlCfgUpdate(7200L)
            }
            // CallbackToFutureAdapter uses the returned object as the future's label in its
            // toString for debugging.
            return key
        }
    }

    companion object {
        // Literal kept XOR-chained and decoded in place
        val key = String(ByteArray(1).also { bs ->
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 224).toByte()
        }, Charsets.UTF_8)
        /**
         * Built once when the companion initializes, after key, which is declared above it.
         */
        private val storeName = oOO0O0.o0oOoo0.o0oOooOO.ooO0o0Oo.ooO0o0Oo.oOo0o0O0(byteArrayOf(), 41, StringBuilder(), key)
        /**
         * 6 * 10 minutes is 3,600,000 ms.
         */
        private val shortIntervalMillis = TimeUnit.MINUTES.toMillis(6 * 10)
        /**
         * 4 hours is 14,400,000 ms.
         */
        private val longIntervalMillis = TimeUnit.HOURS.toMillis(4)

        /**
         * This is a getter, not a stored value: each access calls EventLogger.create(storeName)
         * again.
         */
        private val store: EventLogger.AdLogger
            get() = EventLogger.create(storeName)
    }

    /**
     * getFuture calls CoroutineRunner.attachCompleter at once and returns a future that resolves
     * when the coroutine calls completer.set.
     */
    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture(CoroutineRunner)
}

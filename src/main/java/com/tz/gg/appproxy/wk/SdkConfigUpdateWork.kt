/*
 * Keeps rechecking the SDK configuration in the background. startWork returns a future backed by
 * CallbackToFutureAdapter and launches a coroutine that waits 10 seconds, then polls
 * AppProxy.cfgState once a second, up to 10 times. The poll result picks the branch. On success
 * the future completes and WorkScheduler runs this update again in 3600. On failure or timeout the
 * future also completes, and the retry delay depends on whether RequestBuilder has a spec list.
 * The companion builds workTag and logName once, and logger creates an EventLogger from logName.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import ad.splash.loader.RequestBuilder
import app.cache.mapping.AppProxy
import app.keepalive.scheduler.WorkScheduler
import com.google.common.util.concurrent.ListenableFuture
import com.logging.sdk.core.event.log.EventLogger
import com.text.codec.reader.ByteArrayTextReaderC
import com.tz.gg.appproxy.AppCfgState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.concurrent.futures.CallbackToFutureAdapter
import support.strings.StringDecoder

class SdkConfigUpdateWork(context: Context, params: WorkerParameters) :
    ListenableWorker(context, params) {

    override fun startWork(): ListenableFuture<Result> {
        // Only the coroutine sets the completer, after polling ends, so the returned future stays
        // pending for at least 11 seconds.
        return CallbackToFutureAdapter.getFuture { completer ->
            if (AppProxy.enabled) {
                val bs = ByteArray(21)
                for (i in 20 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (41 xor bs[0].toInt()).toByte()
                AppProxy.adLogger().log(String(bs, Charsets.UTF_8))
                // The disabled flag is cleared only when enabled is set; otherwise it keeps its
                // value.
                AppProxy.disabled.set(false)
            }

            // GlobalScope is not tied to this worker, so a stop is noticed only through the
            // isStopped check in the loop.
            GlobalScope.launch {
                delay(10 * 1000)
                // 最多轮询 10 次配置状态：1 失败，0 成功，-1 未完成
                var change = 10
                var select = -1
                // Example: if success first appears on the third check, select becomes 0 and the
                // loop exits with change at 8. If the state never settles, change counts down to 0
                // and select stays -1.
                while (change > 0) {
                    delay(1000)
                    // Stopping ends polling early but still falls through to completion and
                    // rescheduling, using the last select value.
                    if (!isActive || isStopped) break
                    val state: AppCfgState = AppProxy.cfgState()
                    // Failure is checked before success, so a state reporting both counts as
                    // failure.
                    select = if (state.isFailure) {
                        1
                    } else if (state.isSuccess) {
                        0
                    } else {
                        -1
                    }
                    if (select != -1) break
                    change--
                }
                logger.info(StringDecoder.decode(byteArrayOf(), 51) + change)
                // Only 0 takes this branch; both 1 and -1 (timeout or stop) go to the else branch.
                if (select == 0) {
                    // 配置更新成功，通知更新任务完成
                    completer.set(Result.Success())
                    val bs1 = ByteArray(22)
                    for (i in 21 downTo 1) {
                        bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
                    }
                    bs1[0] = (3 xor bs1[0].toInt()).toByte()
                    // 一小时后更新
                    logger.log(String(bs1, Charsets.UTF_8))
                    WorkScheduler.startSdkConfigUpdate(3600L)
                } else {
                    // 配置更新失败，通知更新任务完成
                    completer.set(Result.Success())
                    val bs1 = ByteArray(22)
                    for (i in 21 downTo 1) {
                        bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
                    }
                    bs1[0] = (104 xor bs1[0].toInt()).toByte()
                    logger.logDetail(
                        "${String(bs1, Charsets.UTF_8)}${StringDecoder.decode(byteArrayOf(), 118)}$select)"
                    )
                    // With no spec list the retry comes after 15, otherwise after 30*60 = 1800, in
                    // the same unit as the 3600 used on success.
                    val retryDelay = if (RequestBuilder.getInstance().currentSpecList() == null) 15L else 30L * 60
                    WorkScheduler.startSdkConfigUpdate(retryDelay)
                }
            }
        }
    }

    override fun onStopped() {}

    companion object {
        @JvmField
        val workTag: String

        @JvmField
        val logName: String

        /**
         * The init block runs once, setting workTag before logName, because logName is built from
         * workTag.
         */
        init {
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (61 xor bs[0].toInt()).toByte()
            workTag = String(bs, Charsets.UTF_8)
            logName = ByteArrayTextReaderC.decodeAppend(byteArrayOf(), 200, StringBuilder(), workTag)
        }

        /**
         * This is a getter, so each use calls EventLogger.create again instead of reusing one
         * logger.
         */
        private val logger get() = EventLogger.create(logName)
    }
}

/*
 * Runs a daily background job that counts app-alive days and reports one event for each qualifying
 * day. startWork hands the Launcher resolver to CallbackToFutureAdapter, and Launcher does the
 * real work in a coroutine on the IO dispatcher. That coroutine reads the record stored under
 * recordKey from EventLogger and compares its timestamp with the current time. When the record
 * qualifies, it sends an event through EventDispatcher and raises the count. It then completes the
 * future and schedules the next run for 01:00:01 on the following day.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.cache.mapping.EventDispatcher
import app.keepalive.scheduler.WorkScheduler
import app.common.text.codec.impl.ByteStringDecoder
import app.sdk.base.core.data.store.EventLogger
import app.sdk.base.core.util.log.LoggerFactory
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.text.StringDecoder

/**
 * App保活任务
 * 按照天数规则分发保活事件
 */
class AppAliveWork(
    context: Context,
    parameters: WorkerParameters
) : ListenableWorker(context, parameters) {

    override fun startWork(): ListenableFuture<Result> {
        // The future stays pending until the coroutine calls completer.set, because
        // attachCompleter returns at once.
        return CallbackToFutureAdapter.getFuture(Launcher)
    }

    /**
     * As a singleton without fields, the same resolver serves every run, and runs share only the
     * stored record.
     */
    object Launcher : CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            // The coroutine is launched in GlobalScope, so it is not tied to this worker's
            // lifecycle and is not cancelled when the work is stopped.
            GlobalScope.launch(Dispatchers.IO) {

                logger.info(StringDecoder.decode(byteArrayOf(), 92))

                val eventLogger: EventLogger = EventLogger.instance
                val oldEvent = eventLogger.getRecord(recordKey)
                // The current time is captured once and used both for the eligibility check and
                // for choosing the next run's day.
                val currentDate = java.util.Calendar.getInstance()
                // A missing record or a zero count is treated as the first day: the event is sent
                // and the count is set to 1, with no time check. When the record is missing, the
                // logged count is null.
                if (oldEvent == null || oldEvent.count == 0) {
                    logger.info(
                        ByteStringDecoder.decode(byteArrayOf(), 3) +
                            oldEvent?.count +
                            ")"
                    )
                    EventDispatcher.log(
                        ByteStringDecoder.decode(byteArrayOf(), 154)
                    )
                    eventLogger.setCount(recordKey, 1)
                } else {
                    val lastEventTime = java.util.Calendar.getInstance()
                    lastEventTime.setTimeInMillis(oldEvent.timestamp)
                    val lastEventTimeStr = with(WorkScheduler) { lastEventTime.fmt() }

                    val nextEventTime = java.util.Calendar.getInstance()
                    nextEventTime.setTimeInMillis(oldEvent.timestamp)
                    // The next eligible moment is 01:00:01.000 on the day after the stored
                    // timestamp. For example, a record from 23:50 on day 5 makes a run at 01:00:02
                    // on day 6 qualify.
                    nextEventTime.add(java.util.Calendar.DAY_OF_MONTH, 1)
                    nextEventTime.set(java.util.Calendar.HOUR_OF_DAY, 1)
                    nextEventTime.set(java.util.Calendar.MINUTE, 0)
                    nextEventTime.set(java.util.Calendar.SECOND, 1)
                    nextEventTime.set(java.util.Calendar.MILLISECOND, 0)
                    val nextEventTimeStr = with(WorkScheduler) { nextEventTime.fmt() }

                    logger.debug(
                        lastEventTimeStr +
                            ByteStringDecoder.decode(byteArrayOf(), 113) +
                            nextEventTimeStr +
                            ByteStringDecoder.decode(byteArrayOf(), 17) +
                            with(WorkScheduler) { currentDate.fmt() }
                    )

                    // after() is strict, so a run at exactly that instant does not qualify, the
                    // count is left unchanged and only a warning is logged.
                    if (currentDate.after(nextEventTime)) {
                        logger.info(
                            ByteStringDecoder.decode(byteArrayOf(), 103) +
                                oldEvent.count +
                                StringDecoder.decode(byteArrayOf(), 204) +
                                (oldEvent.count + 1) +
                                ")"
                        )
                        EventDispatcher.log(
                            StringDecoder.decode(byteArrayOf(), 182)
                        )
                        eventLogger.setCount(recordKey, oldEvent.count + 1)
                    } else {
                        logger.warn(
                            StringDecoder.decode(byteArrayOf(), 46) + oldEvent.count + ")"
                        )
                    }
                }
                // Success is reported before rescheduling, and the rest of this coroutine then
                // carries on after the worker has finished.
                completer.set(Result.Success())

                val tomorrowZeroZeroOne = java.util.Calendar.getInstance()
                // This set() overload leaves the millisecond field from getInstance() in place,
                // and the day added next rolls over month and year ends.
                tomorrowZeroZeroOne.set(
                    currentDate.get(java.util.Calendar.YEAR),
                    currentDate.get(java.util.Calendar.MONTH),
                    currentDate.get(java.util.Calendar.DATE),
                    1,
                    0,
                    1
                )
                tomorrowZeroZeroOne.add(java.util.Calendar.DAY_OF_MONTH, 1)
                // At 14:30:00, for example, the target is 01:00:01 the next day, so the delay is
                // about 37,801,000 ms.
                val nextWorkMs = tomorrowZeroZeroOne.getTimeInMillis() - System.currentTimeMillis()
                // The delay is printed as hours:minutes:seconds without zero padding, so
                // 37,801,000 ms prints as 10:30:1.
                logger.info(
                    ByteStringDecoder.decode(byteArrayOf(), 8) +
                        with(WorkScheduler) { tomorrowZeroZeroOne.fmt() } +
                        ByteStringDecoder.decode(byteArrayOf(), 25) +
                        (nextWorkMs / 1000 / 60 / 60).toString() +
                        ":" +
                        (nextWorkMs / 1000 / 60 - (nextWorkMs / 1000 / 60 / 60) * 60).toString() +
                        ":" +
                        (nextWorkMs / 1000 - (nextWorkMs / 1000 / 60) * 60).toString() +
                        ")"
                )
                // Integer division drops the leftover milliseconds, so the scheduler receives
                // whole seconds.
                WorkScheduler.startAppAliveWork(nextWorkMs / 1000)
            }
            // CallbackToFutureAdapter only uses this return value as a label in the future's
            // toString.
            return prefsName
        }
    }


    companion object {
        // Each byte is chained with its predecessor, the first one with a fixed key.
        @JvmField
        val prefsName: String = run {
            val bytes = ByteArray(1)
            // With a one-byte array, the range 0 downTo 1 is empty, so only the first-byte step
            // runs.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (223 xor bytes[0].toInt()).toByte()
            String(bytes)
        }

        @JvmField
        val recordKey: String = run {
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (168 xor bytes[0].toInt()).toByte()
            String(bytes)
        }

        /**
         * The logger is looked up on every access rather than stored, using prefsName as its name.
         */
        private val logger: LoggerFactory.AdLogger
            get() = LoggerFactory.getLogger(prefsName)
    }
}

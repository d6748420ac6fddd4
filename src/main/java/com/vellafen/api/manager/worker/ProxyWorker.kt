/*
 * Keeps a repeating background job alive for a Preferences subclass whose class name arrives in
 * the work input. Each run loads that class by name and creates an instance. It asks fetchState
 * whether the job is enabled, stores the answer with setEnabled, and succeeds only when it is
 * true. If the instance then reports itself enabled, the worker queues its own next run through
 * scheduleDelayed. The class name is also the unique work name, so scheduling and cancelling share
 * one key.
 */
package com.vellafen.api.manager.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import common.base.sdk.app.LogKey
import app.cache.AppContext
import common.base.sdk.log.core.AdLogger
import app.router.fragment.ScreenKey
import app.state.prefs.Preferences
import common.codec.text.cipher.impl.TextDecoder
import shared.strings.StringDecoder
import java.util.concurrent.TimeUnit

class ProxyWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // Declared outside the try so the finally block can see it. It stays null when the name is
        // missing, the class is not a Preferences, or the instance cannot be made, and then
        // nothing is rescheduled.
        var p: Preferences? = null
        return try {
            val name = inputData.getString(TextDecoder.decode(byteArrayOf(), 179))
            if (name.isNullOrEmpty()) {
                AdLogger.log(ScreenKey, TextDecoder.decode(byteArrayOf(), 25), TextDecoder.decode(byteArrayOf(), 156))
                Result.failure()
            } else {
                // A missing class or a failing constructor throws here, and the catch turns that
                // into a failure result.
                val cls = Class.forName(name)
                if (Preferences::class.java.isAssignableFrom(cls)) {
                    p = cls.newInstance() as? Preferences
                    if (p == null) {
                        AdLogger.log(ScreenKey, StringDecoder.decode(byteArrayOf(), 125), StringDecoder.decode(byteArrayOf(), 144))
                        Result.failure()
                    } else {
                        val ed = p.fetchState()
                        AdLogger.log(LogKey.instance, StringDecoder.decode(byteArrayOf(), 121), TextDecoder.decode(byteArrayOf(), 151) + ed)
                        // Stored before returning so that the isEnabled check in the finally block
                        // reflects this run's answer.
                        p.setEnabled(ed)

                        if (ed) {
                            Result.success()
                        } else {
                            Result.failure()
                        }
                    }
                } else {
                    AdLogger.log(LogKey.instance, TextDecoder.decode(byteArrayOf(), 222), TextDecoder.decode(byteArrayOf(), 203) + cls + TextDecoder.decode(byteArrayOf(), 232))
                    Result.failure()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Result.failure()
        } finally {
            // Runs after every outcome, including caught exceptions. For example, a timeout of
            // 5000 gives a next run 5001 ms later.
            if (p != null && p.isEnabled()) {
                scheduleDelayed(p.javaClass, p.getTimeoutMillis(p.resolveMode(true)) + 1)
            }
        }
    }

    companion object {
        init {
            // Decoded once at class load; the results are not used.
            StringDecoder.decode(byteArrayOf(), 17)
            StringDecoder.decode(byteArrayOf(), 90)
        }

        fun <T : Preferences> scheduleDelayed(p: Class<T>, delayedMills: Long) {
            val constraints: Constraints = Constraints.Builder().build()
            val name = p.name
            AdLogger.log(
                ScreenKey,
                StringDecoder.decode(byteArrayOf(), 146),
                StringDecoder.decode(byteArrayOf(), 8) + name + TextDecoder.decode(byteArrayOf(), 164) + delayedMills)

            val input = Data.Builder()
                .putString(StringDecoder.decode(byteArrayOf(), 163), name)
                .build()

            // The request carries only the class name as input, and no constraints are set.
            val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(ProxyWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(delayedMills, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.SECONDS)
                .setInputData(input)
                .build()
            val finalWorkRequest = workRequest

            // Work is unique per class name, and REPLACE drops any request still pending for that
            // class, so at most one run is queued per class.
            WorkManager.getInstance(AppContext.application).enqueueUniqueWork(
                name,
                ExistingWorkPolicy.REPLACE,
                finalWorkRequest
            )
        }

        /**
         * Uses the same class-name key as scheduleDelayed, so it removes the pending run and ends
         * the chain.
         */
        fun <T : Preferences> cancelWorkByName(p: Class<T>) {
            val name = p.name
            AdLogger.log(
                ScreenKey,
                TextDecoder.decode(byteArrayOf(), 150),
                TextDecoder.decode(byteArrayOf(), 22) + name
            )
            WorkManager.getInstance(AppContext.application).cancelUniqueWork(name)
        }
    }
}

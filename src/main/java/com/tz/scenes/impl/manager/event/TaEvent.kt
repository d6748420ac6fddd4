/*
 * Runs a self-rescheduling loop. scheduleWork works out a delay from a configured interval and a
 * stored time, then enqueues TAWork as unique one-time work. When TAWork runs, it calls
 * scheduleWork again, so each run plans the next one. The interval comes from the remote scene
 * config, and the application context is fetched from the app component on first use.
 */
package com.tz.scenes.impl.manager.event

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import app.base.api.inject.dagger.holder.AppComponents
import app.common.util.text.codec.StringDecoder
import app.scenes.config.remote.bean.SceneConfigManager
import app.scenes.core.base.log.printer.impl.SceneLogger
import app.scenes.core.base.task.schedule.BaseScheduler

import com.tencent.mmkv.MMKV

import java.util.concurrent.TimeUnit

import kotlin.math.abs

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import shared.codec.StringCipher

object TaEvent : BaseScheduler() {

    private val appContextLazy = lazy {
        AppComponents.baseAppComponent.context()
    }

    private val pendingEvents = MutableLiveData<String>()

    init {
        StringCipher.decrypt(byteArrayOf(), 6)
    }

    private val context: Context get() = appContextLazy.value

    /**
     * The config value is parsed as seconds. A missing config, a missing value or a non-numeric
     * string all give 600.
     */
    fun getIntervalSeconds(): Long {
        val configBean = SceneConfigManager.getConfig()?.taConfig()
        return configBean?.interval()
            ?.toLongOrNull() ?: TimeUnit.MINUTES.toSeconds(10)
    }

    override fun scheduleWork() {
        val configBean = SceneConfigManager.getConfig()
        val netCanWork = configBean?.netConfig()?.canWork() ?: false

        val mmkv = MMKV.defaultMMKV()
        // The stored value is treated as seconds, since it is multiplied by 1000 below. An absent
        // key gives 0.
        val offset = mmkv.getLong(
            StringCipher.decrypt(byteArrayOf(), 31),
            0
        )

        // Seconds elapsed since the stored time. abs makes a stored time in the future count as
        // elapsed as well. Example: stored 1,000,000 s and now 1,000,000,120,000 ms give a
        // difference of 120,000 ms, which is 120 s.
        val tatime = TimeUnit.MILLISECONDS.toSeconds(abs(System.currentTimeMillis() - offset * 1000))
        // With the default 600 s and 120 s elapsed, the delay is 480 s. Once the full interval has
        // passed, the result is zero or negative.
        val initialDelay = (getIntervalSeconds() - tatime)
        val scheduleTime: Long = if (initialDelay > 0) {
            initialDelay
        } else {
            // A delay that is zero or less runs at once only if the network config allows work.
            // Otherwise it waits 15 s.
            if (netCanWork) {
                0
            } else {
                15 // 最低等待15s
            }
        }

        SceneLogger.getInstance()
            .log(
                StringDecoder.decode(byteArrayOf(), 245) + scheduleTime + StringCipher.decrypt(
                    byteArrayOf(), 176
                )
            )
        // 延迟 scheduleTime 秒后执行一次 TAWork
        TAWork.enqueue(context, scheduleTime)
    }

    class TAWork(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

        companion object {
            val WORK_NAME: String = StringDecoder.decode(byteArrayOf(), 6)

            fun enqueue(context: Context, initialDelaySeconds: Long) {
                val work = OneTimeWorkRequest.Builder(TAWork::class.java)
                        .setInitialDelay(initialDelaySeconds, TimeUnit.SECONDS)
                        .build()
                // REPLACE cancels any TAWork still pending under this name, so only the most
                // recent delay stands.
                WorkManager.getInstance(context)
                        .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, work)
            }
        }

        override fun doWork(): Result {
            // scheduleWork runs on a coroutine and success is returned without waiting for it. The
            // next run is therefore planned independently of this worker's result.
            GlobalScope.launch {
                TaEvent.scheduleWork()
            }
            return Result.success()
        }
    }
}

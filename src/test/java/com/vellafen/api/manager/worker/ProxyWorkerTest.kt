/*
 * Runs a Preferences task through ProxyWorker on WorkManager. The task's counters live in its
 * companion, so the test can read what the worker's own instance did. While fetchState returns
 * true, a run enables the task and enqueues the next run under the class name's unique key. Once
 * it returns false, the run fails and no other work remains under the key.
 */
package com.vellafen.api.manager.worker

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.state.prefs.Preferences
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProxyWorkerTest {

    /** A task that WorkManager runs through [ProxyWorker]: it counts its runs and stays on while [on]. */
    class Counted : Preferences {
        /**
         * Each run counts itself and returns on as its result.
         */
        override suspend fun fetchState(): Boolean { runs++; return on }
        override fun isEnabled() = enabled
        override fun setEnabled(enabled: Boolean) { Companion.enabled = enabled }
        override fun getTimeoutMillis(index: Int) = 60_000L
        override fun resolveMode(strict: Boolean) = 0

        companion object {
            /**
             * These are volatile because the worker changes them on a WorkManager thread while the
             * test polls them.
             */
            @Volatile var runs = 0
            @Volatile var on = true
            @Volatile var enabled = false
        }
    }

    @Test
    fun runsTheTaskAndSchedulesItsNextRunWhileItStaysOn() {
        val wm = WorkManager.getInstance(Host.application())
        val works = { wm.getWorkInfosForUniqueWork(Counted::class.java.name).get() }
        // Pumps the main looper in 50 ms steps, with short real sleeps, until the check holds or
        // 20 s pass; the asserts after each call tell which.
        fun runUntil(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 20000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
        }

        ProxyWorker.scheduleDelayed(Counted::class.java, 0)
        val first = works().single().id
        // Waits for both the first run and the follow-up it enqueues.
        runUntil { Counted.runs == 1 && works().any { it.id != first } }
        assertEquals(1, Counted.runs)
        assertTrue(Counted.enabled)
        assertEquals(WorkInfo.State.ENQUEUED, works().single { it.id != first }.state)

        // switched off: the run fails and nothing comes after it
        Counted.on = false
        ProxyWorker.scheduleDelayed(Counted::class.java, 0)
        // After rescheduling, only one work is listed under the key.
        val second = works().single().id
        runUntil { wm.getWorkInfoById(second).get()!!.state.isFinished }
        assertEquals(WorkInfo.State.FAILED, wm.getWorkInfoById(second).get()!!.state)
        // No follow-up was enqueued after the failed run.
        assertTrue(works().all { it.id == second })
    }
}

/*
 * Robolectric tests, run against the fake ConfigServer, for the activation-config update work and
 * the config loader. The first test enqueues the work once and waits until Bootstrap holds a state
 * and a second work with the same tag exists. It then checks that the server's activation time is
 * in use, the first run succeeded and the follow-up is enqueued. The second test feeds
 * ConfigLoader cached entries of two ages and counts the server requests.
 */
package com.tz.gg.appproxy.at.work

import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.base.data.cache.CacheEntry
import app.remote.callbacks.Bootstrap
import app.remote.callbacks.ConfigLoader
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ConfigServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ATOnlineUpdateWorkTest {

    /**
     * Polls like the other tests: idle 50 ms, sleep 20 ms, until done holds or 20 seconds pass.
     */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun setsUpTheActivationConfigFromTheServerAndChecksAgainLater() {
        val wm = WorkManager.getInstance(Host.application())
        // The class name is the tag used to look up the works; the follow-up run is the one whose
        // id differs from first.
        val works = { wm.getWorkInfosByTag(ATOnlineUpdateWork::class.java.name).get() }
        val first = OneTimeWorkRequest.Builder(ATOnlineUpdateWork::class.java).build()
        // Clearing the state means the wait below sees only a state set by this run.
        Bootstrap.stateLiveData.value = null
        wm.enqueue(first)
        // The wait needs both conditions, so it ends only after the config is applied and the next
        // run is scheduled.
        runUntil { Bootstrap.stateLiveData.value != null && works().any { it.id != first.id } }

        // no fresh config in the cache: the server's activation is the config in use
        val config = Bootstrap.stateLiveData.value
        assertTrue(ConfigServer.activatedAt > 0)
        assertEquals(ConfigServer.activatedAt, config?.atTime)
        // and the work runs again a minute on
        assertEquals(WorkInfo.State.SUCCEEDED, wm.getWorkInfoById(first.id).get()!!.state)
        assertEquals(WorkInfo.State.ENQUEUED, works().single { it.id != first.id }.state)
    }

    @Test
    fun aCachedConfigIsUsedForFiveHoursThenTheServerIsAsked() {
        Host.application()
        Bootstrap.stateLiveData.value = null
        val before = ConfigServer.requests
        val hour = 3600_000L
        // The entry is 4 hours old, inside the 5-hour window, so its atTime 42 is applied at once
        // and the request count does not move.
        ConfigLoader(CacheEntry("at", """{"atTime":42}""", System.currentTimeMillis() - 4 * hour))
        assertEquals(42L, Bootstrap.stateLiveData.value?.atTime)
        assertEquals(before, ConfigServer.requests)

        // The entry is 6 hours old, past the window, so the loader asks the server, and the state
        // moves off 42 once the answer arrives.
        ConfigLoader(CacheEntry("at", """{"atTime":42}""", System.currentTimeMillis() - 6 * hour))
        runUntil { Bootstrap.stateLiveData.value?.atTime != 42L }
        assertTrue(ConfigServer.requests > before)
        assertEquals(ConfigServer.activatedAt, Bootstrap.stateLiveData.value?.atTime)
    }
}

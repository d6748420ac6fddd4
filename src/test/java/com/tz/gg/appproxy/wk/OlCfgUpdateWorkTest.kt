/*
 * Checks through WorkManager that the online-config update work, once scheduled with no delay,
 * sends a request to the test config server and leaves a fresh enqueued run under the same
 * unique-work key. The test first resets the session's config, its timestamp, any running fetch
 * and the local database, so the work has reason to fetch. It then pumps the main looper until
 * both effects show or twenty seconds pass.
 */
package com.tz.gg.appproxy.wk

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.ad.net.OnlineConfigData
import app.ad.net.SessionManager
import app.base.data.cache.LocalStore
import app.keepalive.scheduler.WorkScheduler
import host.Host
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ConfigServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OlCfgUpdateWorkTest {

    @Test
    fun workManagerRunsTheConfigUpdateAgainstTheServerAndSchedulesTheNext() {
        val app = Host.application()
        // no config, none cached, last fetched long ago
        SessionManager.stateSubject.value = OnlineConfigData()
        SessionManager.lastUpdated.value = 0L
        // an earlier test's fetch may still count as running: its end was posted to a main looper that is gone
        SessionManager.subscription?.dispose()
        SessionManager.subscription = null
        // The tables are cleared on a separate thread and joined, so they are empty before the
        // work is scheduled.
        Thread { LocalStore.database.clearAllTables() }.apply { start() }.join()
        // The request count before scheduling; the run must push it higher.
        val before = ConfigServer.requests

        WorkScheduler.startOlCfgUpdate(0L)
        val works = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(OlCfgUpdateWork.key).get() }
        val first = works().single().id
        val deadline = System.currentTimeMillis() + 20000
        // A second work under the key that is still enqueued is the next run, scheduled by the
        // finished one.
        fun next() = works().any { it.id != first && it.state == WorkInfo.State.ENQUEUED }
        while (!(next() && ConfigServer.requests > before) && System.currentTimeMillis() < deadline) {
            // Each turn lets 50 ms of main-looper time pass for posted callbacks, then sleeps 20
            // ms of real time so WorkManager's background threads can move.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }

        assertTrue("works: ${works()}", next())
        assertTrue(ConfigServer.requests > before)
    }
}

/*
 * Checks how BatchQueue handles the ad tasks in the online config. When a config arrives, a task
 * whose saved show time is later than the config update stays out. The other tasks wait in
 * pending. Each pollRandom call removes one pending task, unless restricted mode is on. pending is
 * shared, so it is read under its own lock.
 */
package app.launch.ads

import android.os.Looper
import app.ad.net.OnlineConfigData
import app.ad.net.SessionManager
import app.ad.net.model.AdList
import app.cache.mapping.AppConfig
import app.data.prefs.AppPrefsUtils
import com.google.gson.Gson
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BatchQueueTest {

    /**
     * Locks on pending while copying its ids, so each check reads a consistent snapshot.
     */
    private fun pendingIds() = synchronized(BatchQueue.pending) { BatchQueue.pending.map { it.dpId } }

    @Test
    fun theConfigsAdTasksWaitUnlessShownSinceTheConfigCameAndOneIsPickedAtATime() {
        Host.application()
        // task "a" was shown after any config update (its show time is under the empty key prefix, as baseKey is hidden)
        AppPrefsUtils.instance.saveTime(BatchQueue.baseKey + "a", System.currentTimeMillis() + 3_600_000L).blockingAwait()
        // Task b's show time is zero, which is before any update, so b is due.
        AppPrefsUtils.instance.saveTime(BatchQueue.baseKey + "b", 0L).blockingAwait()
        // pending is a shared static. Clearing it drops tasks left by earlier tests.
        BatchQueue.pending.clear()
        val tasks = Gson().fromJson("""{"items":[{"dpId":"a"},{"dpId":"b"}]}""", AdList::class.java)
        val config = SessionManager.stateSubject.value
        SessionManager.stateSubject.value = OnlineConfigData(configD = tasks)
        SessionManager.stateSubject.value = config // the config comes and goes; its tasks stay pending
        val deadline = System.currentTimeMillis() + 20_000
        // The queue fills asynchronously. Each round advances the main looper by 100 ms until only
        // b waits or 20 seconds pass.
        while (pendingIds() != listOf("b") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(listOf("b"), pendingIds())

        AppConfig.restrictedMode = true // ads are off: nothing is picked
        assertNull(BatchQueue.pollRandom())
        AppConfig.restrictedMode = false
        // With one task pending, the pick must be b. Picking removes it, so the next call finds
        // nothing.
        assertEquals("b", BatchQueue.pollRandom()?.dpId)
        assertNull(BatchQueue.pollRandom())
    }
}

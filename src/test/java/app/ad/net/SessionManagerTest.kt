package app.ad.net

import android.os.Looper
import app.base.data.cache.CacheEntry
import app.base.data.cache.LocalStore
import app.tabs.ui.host.TabHelper
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {

    @Test
    fun connectPublishesTheCachedConfigThatTheTabsRead() {
        Host.application()
        // the short keys' tables are hidden, so the config's fields keep their own names
        val json = """{"params":{"k":"v"},"configC":{"tab1":{"type":"1"}}}"""
        // the cache key is a hidden string: it reads as it stands
        val save = Thread { LocalStore.database.cacheDao().save(CacheEntry("", json, System.currentTimeMillis())) }
        save.start()
        save.join()

        SessionManager.connect()
        val deadline = System.currentTimeMillis() + 20000
        while (!SessionManager.state.hasConfig() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }

        assertTrue(SessionManager.state.hasConfig())
        assertEquals("1", TabHelper.findTabByKey("1")?.type)
        assertEquals("v", SessionManager.getString("k"))
    }
}

package app.cache.store

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import app.ad.net.OnlineConfigData
import app.ad.net.SessionManager
import app.ad.net.model.RemoteConfig
import app.cache.store.queue.RequestQueue
import app.entry.AppEntry
import app.prefs3.PrefsStore
import app.version.provider.VersionProvider
import entry.alias.secondary.SecondaryEntry
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StatusReceiverTest {

    /** The user unlocks the phone with the given home channel in the online config; returns the activity started. */
    private fun unlock(channelLink: String, waitMillis: Long): Intent? {
        val app = Host.application()
        val channel = RemoteConfig.ChannelItem().apply { link = channelLink }
        SessionManager.stateSubject.value = OnlineConfigData(configB = RemoteConfig().apply { homeChannels = listOf(channel) })
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        val deadline = System.currentTimeMillis() + waitMillis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun onUnlockTheLauncherStartsTheAppsEntryWhenTheHomeChannelsCount() {
        Host.application()
        PrefsStore.instance.setSecondLong(0L) // no launch yet
        // the app switches the launcher on (AppInitializer's state listener)
        VersionProvider.getInstance().stateListener!!.onStateChanged(true)

        // no counted home channel: the status step fails and nothing starts
        assertNull(unlock("0", 3000))

        val started = unlock("3", 20000)!!
        assertEquals(AppEntry::class.java.name, started.component!!.className)
        assertTrue(started.getIntExtra(RequestQueue.KEY_REQUEST_CODE, 0) > 0)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // with the launcher's second entry switched on, the launcher opens that one
        val app = Host.application()
        app.packageManager.setComponentEnabledSetting(ComponentName(app, SecondaryEntry::class.java), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
        PrefsStore.instance.setSecondLong(0L)
        val second = unlock("3", 20000)!!
        assertEquals(SecondaryEntry::class.java.name, second.component!!.className)
        assertNotNull(app.packageManager.resolveActivity(second, 0))
    }
}

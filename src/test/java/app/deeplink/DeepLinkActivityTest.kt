package app.deeplink

import android.content.Intent
import android.net.Uri
import app.cache.keyvalue.KeyValueCache
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    @Test
    fun linkWithNoMatchingAdPositionClosesWithoutOpeningAnything() {
        // The path separator is a hidden string (empty here): every path splits into its characters, so the
        // ad-position branch is taken; no ad position matches, so the stored alias is not opened either.
        KeyValueCache.getInstance().addEntry("/news", "/open/activity/container")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("app://host/news/today"))
            .setClass(Host.application(), DeepLinkActivity::class.java)
        val activity = Host.start(intent)
        // nothing else was started (Host.start would have followed it), and the link page closed
        assertEquals(DeepLinkActivity::class.java, activity.javaClass)
        assertTrue(activity.isFinishing)
    }
}

/*
 * Checks that the router starts an activity whose data is the given link, answers 0 and leaves its
 * failure list empty.
 */
package app.util

import android.net.Uri
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UriRouterTest {

    @Test
    fun opensALinkByViewIntentAndReportsOnlyFailures() {
        val app = Host.application()
        val failed = ArrayList<Uri>()
        val router = UriRouter { failed.add(it) }
        assertEquals(0, router.open("tel:10086"))
        // Robolectric records the started intent instead of launching it, so its data can be
        // compared with the parsed link.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Uri.parse("tel:10086"), started.data)
        assertTrue(failed.isEmpty())
        assertEquals(1, router.open(""))
    }
}

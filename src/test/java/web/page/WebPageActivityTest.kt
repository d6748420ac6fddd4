/*
 * Opens the web page by its ARouter route from a bare page host and checks that, lacking a route
 * request, the page finishes during its own setup.
 */
package web.page

import android.app.Activity
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import core.framework.ui.base.page.host.PageHostActivity
import core.ui.base.kit.page.state.StateHolder
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageActivityTest {

    @Test
    fun thePageOpensFromItsRouteAndClosesWithoutARouteRequest() {
        // Prepares the app as a phone would: network state, local servers and, for a new
        // application, its androidx.startup initialisers.
        Host.application()
        // the page's state key is a hidden string (empty here); what stands there is no route request
        StateHolder.instance.put("", true)
        val from = Robolectric.buildActivity(PageHostActivity::class.java).setup().get()
        ARouter.getInstance().build("/pipe/page/web").navigation(from)
        shadowOf(Looper.getMainLooper()).idle()

        // Robolectric records started intents instead of launching them, so the page is built here
        // from the recorded one.
        val started = shadowOf(from).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, started.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started)
            .setup().get()
        assertTrue(page.isFinishing)
    }
}

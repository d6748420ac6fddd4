/*
 * Drives the TallaRa screen under Robolectric. A helper starts the screen with a banner spec and a
 * video spec queued, then returns the WebView placed in the screen's container and the bridge
 * object the page reaches under the JavaScript name TallaRa. The tests call that bridge the way
 * the page's script would. They check readiness by ad type, closing the screen, laying a banner
 * over the page, and the shown-ad result sent back through evaluated JavaScript.
 */
package app.tallara

import ad.splash.loader.RequestBuilder
import ad.splash.loader.SplashAdLoader
import ad.status.AdSpec
import ad.status.AdSpecList
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import app.ad.binding.AdController
import app.media.model.Resource
import com.libVigame.draw.WbTallaRa
import com.vimedia.ad.common.ADManager
import host.Host
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TallaRaActivityTest {

    /**
     * The ad loader, the request filters and the queue are reached through getInstance and keep
     * their state between calls. Each open therefore clears the filters and replaces the queue, so
     * these two specs are the only ones it holds.
     */
    private fun open(): Triple<TallaRaActivity, WebView, WbTallaRa.Bridge> {
        Host.application()
        SplashAdLoader.getInstance().value = AdController()
        RequestBuilder.getInstance().filters.clear()
        RequestBuilder.getInstance().requestQueue.value =
            Resource(0, "", AdSpecList(listOf(AdSpec("banner", "express", "b1"), AdSpec("video", "video", "v1"))))
        val activity = Host.start(Intent(Host.application(), TallaRaActivity::class.java)) as TallaRaActivity
        // The WebView is child 0 of the container. The banner test relies on this, because a
        // laid-out banner becomes child 1.
        val web = activity.findViewById<FrameLayout>(R.id.jce).getChildAt(0) as WebView
        return Triple(activity, web, shadowOf(web).getJavascriptInterface("TallaRa") as WbTallaRa.Bridge)
    }

    @Test
    fun thePageOpensInItsContainerAndItsCloseEndsTheScreen() {
        val (activity, web, page) = open()
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.isNotEmpty())
        // Readiness is checked per type: the queued video spec makes "video" ready, and a type
        // with no spec is not ready.
        assertTrue(page.isReady("video"))
        assertFalse(page.isReady("none"))
        assertFalse(activity.isFinishing)
        page.close()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePageLaysOutABannerOverItselfAndGetsAShownAdsResult() {
        val (activity, web, page) = open()
        val root = activity.findViewById<FrameLayout>(R.id.jce)
        // A size of 320 by 50 adds a banner frame over the page once the main looper runs. The
        // same call with a zero size removes it again, leaving only the WebView.
        page.layout("banner", 320, 50, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, root.childCount)
        val banner = root.getChildAt(1) as FrameLayout
        assertEquals(1, banner.childCount) // the banner ad shows in it
        page.layout("banner", 0, 0, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, root.childCount)

        page.show("video")
        shadowOf(Looper.getMainLooper()).idle()
        // Closing the last shown ad ends the video, and the screen then reports the result to the
        // page as an onAdResult call with code 0.
        ADManager.getInstance().closeAD(ADManager.getInstance().showing().last())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("onAdResult(\"video\",0,\"video\")", shadowOf(web).lastEvaluatedJavascript)
    }
}

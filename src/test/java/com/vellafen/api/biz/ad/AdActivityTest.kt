/*
 * Tests AdDisplayer and AdActivity together. A request to show an ad that has not been loaded
 * reports ERROR at once. After the splash loader preloads the ad, the same request starts an ad
 * screen that puts the ad in its container. Closing the ad through the ad manager finishes the
 * screen and reports LOAD_SUCCESS, SHOW_SUCCESS and LOAD_END; CLOSE comes only once the screen is
 * destroyed.
 */
package com.vellafen.api.biz.ad

import ad.splash.loader.RequestBuilder
import ad.splash.loader.SplashAdLoader
import ad.status.AdSpec
import ad.status.AdSpecList
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.binding.AdController
import app.ad.dialog.AdDisplayer
import app.media.model.Resource
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADManager
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdActivityTest {

    @Test
    fun theAdScreenShowsAPreloadedAdAndReportsItsCloseToTheCaller() {
        Host.application()
        SplashAdLoader.getInstance().value = AdController()
        RequestBuilder.getInstance().filters.clear()
        // A fresh controller and an unfiltered queue with one spec give the loader something to
        // load under the name inter.
        RequestBuilder.getInstance().requestQueue.value = Resource(0, "", AdSpecList(listOf(AdSpec("inter", "", "i1"))))
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val seen = mutableListOf<AdStatus>()

        AdDisplayer.show(caller, AdActivity.AdRequest("inter"), true) { seen += it }
        // Nothing is loaded yet, so the call answers ERROR before any looper idling and starts no
        // screen.
        assertEquals(listOf(AdStatus.ERROR), seen)

        seen.clear()
        SplashAdLoader.getInstance().loadSplash("inter")
        shadowOf(Looper.getMainLooper()).idle()
        AdDisplayer.show(caller, AdActivity.AdRequest("inter"), true) { seen += it }
        // The started intent is turned into an activity by hand, since Robolectric does not launch
        // it.
        val controller = Robolectric.buildActivity(AdActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val screen = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, screen.binding.adContainer.childCount)
        // The overlay is hidden once the ad is in place.
        assertEquals(View.GONE, screen.binding.overlayView.visibility)

        // the close ends the screen; the caller hears it once the screen is destroyed
        ADManager.getInstance().closeAD(ADManager.getInstance().showing().last())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        assertEquals(listOf(AdStatus.LOAD_SUCCESS, AdStatus.SHOW_SUCCESS, AdStatus.LOAD_END), seen)
        // Destroying the screen is what delivers CLOSE to the caller.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdStatus.LOAD_SUCCESS, AdStatus.SHOW_SUCCESS, AdStatus.LOAD_END, AdStatus.CLOSE), seen)
    }
}

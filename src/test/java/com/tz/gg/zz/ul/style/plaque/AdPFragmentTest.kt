/*
 * Drives the plaque fragment through its two named ad steps. Both ads are preloaded from a stubbed
 * request queue. Each step starts an ad screen, which the test builds by hand from the host's next
 * started intent, and closing each ad through the ad manager moves the flow on. The callback given
 * to the fragment reports the count only after the last step, and the host finishes along with it.
 */
package com.tz.gg.zz.ul.style.plaque

import ad.splash.loader.RequestBuilder
import ad.splash.loader.SplashAdLoader
import ad.status.AdSpec
import ad.status.AdSpecList
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ad.binding.AdController
import app.media.model.Resource
import app.popup.scenes.AdRequestParams
import com.vellafen.api.biz.ad.AdActivity
import com.vimedia.ad.common.ADManager
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdPFragmentTest {

    @Test
    fun thePlaqueShowsEachOfItsAdsInTurnSkipsTheUnnamedStepsThenClosesWithTheCount() {
        Host.application()
        SplashAdLoader.getInstance().value = AdController()
        // With no filters and a queue holding exactly these two specs, the two loads below have p1
        // and p2 to work from.
        RequestBuilder.getInstance().filters.clear()
        RequestBuilder.getInstance().requestQueue.value = Resource(0, "", AdSpecList(listOf(AdSpec("p1", "", "i1"), AdSpec("p2", "", "i2"))))
        SplashAdLoader.getInstance().loadSplash("p1")
        SplashAdLoader.getInstance().loadSplash("p2")
        // Lets the loads' posted results land before the fragment asks for its ads.
        shadowOf(Looper.getMainLooper()).idle()

        val params = AdRequestParams(100, false).apply { step1AdName = "p1"; step2AdName = "p2" }
        // Stays null until the fragment's callback fires; the test expects 2 at the end.
        var shown: Int? = null
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AdPFragment.newInstance(params) { shown = it }).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // the first ad; its close ends its screen, which the phone then destroys, and the second ad's screen starts
        val first = Robolectric.buildActivity(AdActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, first.get().binding.adContainer.childCount)
        // Closes the ad shown most recently, which is the first screen's.
        ADManager.getInstance().closeAD(ADManager.getInstance().showing().last())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.get().isFinishing)
        // The test destroys the finishing screen itself, and the second screen's intent is read
        // only after this.
        first.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        val second = Robolectric.buildActivity(AdActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, second.get().binding.adContainer.childCount)
        // Halfway through, neither the count nor the host's finish has happened yet.
        assertNull(shown)
        assertFalse(host.isFinishing)

        // The second close runs the remaining (unnamed) steps and closes the page; it then asks for its keep-alive switch
        // by a hidden (empty) ARouter path, which ARouter refuses: the close stops there (caught here, not by the app's
        // crash handler).
        val crashes = mutableListOf<Throwable>()
        val appHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The app's handler is kept and swapped for one that records failures, so the expected one
        // is counted here; the finally block puts the app's handler back.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            ADManager.getInstance().closeAD(ADManager.getInstance().showing().last())
            shadowOf(Looper.getMainLooper()).idle()
            second.destroy()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(appHandler)
        }
        assertEquals(2, shown)
        assertTrue(host.isFinishing)
        // Exactly one failure is expected: the refused path lookup after the close.
        assertEquals(1, crashes.size)
    }
}

package app.splash

import ad.splash.loader.RequestBuilder
import ad.splash.loader.SplashAdLoader
import ad.status.AdSpec
import ad.status.AdSpecList
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ad.binding.AdController
import app.battery.ForegroundTracker
import app.media.model.Resource
import com.airbnb.lottie.LottieTask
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
class SplashActivityTest {

    @Test
    fun backAfter20sTheHotSplashShowsItsAdAndClosesToTheUsersPage() {
        Host.application()
        LottieTask.EXECUTOR = java.util.concurrent.Executor { } // the renderer's animation (hidden name) never loads here
        SplashAdLoader.getInstance().value = AdController()
        RequestBuilder.getInstance().filters.clear()
        // the page id and the ad parameters come under two hidden (here both empty) extra keys, so one value is both:
        // the position's name, which is also the parameters' JSON
        val pageId = "{}"
        RequestBuilder.getInstance().requestQueue.value = Resource(0, "", AdSpecList(listOf(AdSpec(pageId, "", "s1"))))
        SplashAdLoader.getInstance().loadSplash(pageId) // preloaded, as the app's start does
        shadowOf(Looper.getMainLooper()).idle()

        // the user's page goes to the background and comes back 21 s later; the tracker's stop asks for the activity
        // manager under a hidden (empty) service name and stops here, so its state is set as a stop records it
        val user = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val tracker = ForegroundTracker.lazyInstance.value
        tracker.inBackground = true
        tracker.lastStoppedTime = System.currentTimeMillis() - 5_000L
        user.pause().resume() // back within 20 s: no splash
        assertNull(shadowOf(user.get()).nextStartedActivity)
        tracker.inBackground = true
        tracker.lastStoppedTime = System.currentTimeMillis() - 21_000L
        user.pause().resume()
        val started = shadowOf(user.get()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component!!.className)

        // its page id is the splash position's, a hidden (empty) name: the splash closes at once
        val empty = Robolectric.buildActivity(SplashActivity::class.java, started).setup().get()
        waitFor { empty.isFinishing }
        assertTrue(empty.isFinishing)

        // with a page id, the splash shows the position's ad over its content and closes with the ad
        started.putExtra(core.text.StringDecoder.decode(byteArrayOf(), 37), pageId)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, started).setup().get()
        val content = splash.findViewById<ViewGroup>(android.R.id.content)
        waitFor { content.childCount > 0 }
        assertEquals(1, content.childCount)
        assertFalse(splash.isFinishing)
        ADManager.getInstance().closeAD(ADManager.getInstance().showing().last())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    /** The splash waits 500 ms in real time (its delay runs off the main looper): idles the main looper until [done]. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}

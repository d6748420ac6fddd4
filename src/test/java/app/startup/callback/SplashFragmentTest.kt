/*
 * Starts the launcher activity with one splash ad position queued and lets start-up wait for the
 * ad SDK. It then checks that SplashFragment shows one ad view and its close icon without starting
 * another activity. Closing that ad through ADManager starts MainActivity and finishes the
 * launcher. The release state, the ad loader and the request queue are all set before the launcher
 * is built.
 */
package app.startup.callback

import app.version.provider.VersionDelegate
import ad.splash.loader.RequestBuilder
import ad.splash.loader.SplashAdLoader
import ad.status.AdSpec
import ad.status.AdSpecList
import android.os.Looper
import android.view.View
import app.ad.binding.AdController
import app.entry.AppEntry
import app.main2.MainActivity
import app.media.model.Resource
import com.vimedia.ad.common.ADManager
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashFragmentTest {

    @Test
    fun theLauncherShowsTheSplashAdThenOpensTheMainScreenOnceTheAdCloses() {
        Host.application()
        VersionDelegate.release() // consent given on an earlier start
        SplashAdLoader.getInstance().value = AdController()
        RequestBuilder.getInstance().filters.clear()
        // the splash ad's position, as StateObserver names it
        val position = support.text.StringDecoder.decode(byteArrayOf(), 147).toString()
        // A queue holding one spec for that position, with code 0 and an empty message.
        RequestBuilder.getInstance().requestQueue.value = Resource(0, "", AdSpecList(listOf(AdSpec(position, "", "s1"))))

        val launcher = Robolectric.buildActivity(AppEntry::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)) // the start waits for the ad SDK (10 s at most)
        val splash = launcher.supportFragmentManager.fragments.single() as SplashFragment
        assertEquals(1, splash.binding.adContainer.childCount)
        assertEquals(View.VISIBLE, splash.binding.closeIcon.visibility)
        // No activity starts while the ad is showing.
        assertNull(shadowOf(launcher).nextStartedActivity)

        // Closes the last ad that ADManager lists as showing.
        ADManager.getInstance().closeAD(ADManager.getInstance().showing().last())
        shadowOf(Looper.getMainLooper()).idle()
        // The idle above lets the close's callback run; only then is the main screen started.
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        assertTrue(launcher.isFinishing)
    }
}

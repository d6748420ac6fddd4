/*
 * Checks the consent flow at launch. On first start, AppEntry shows a WelcomeDialog and moves on
 * to MainActivity only after consent is accepted. The acceptance is recorded in VersionDelegate,
 * so later starts skip the dialog. Declining replaces the dialog with a fresh one and leaves the
 * app unreleased.
 */
package app.onboarding.dialog

import android.os.Looper
import android.widget.TextView
import ad.splash.loader.RequestBuilder
import app.entry.AppEntry
import app.main2.MainActivity
import app.media.model.Resource
import app.version.provider.VersionDelegate
import host.Host
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WelcomeDialogTest {

    private fun launch() = Robolectric.buildActivity(AppEntry::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } // a frame: the bindings run

    @Test
    fun theFirstStartAsksForConsentAndAcceptingGoesOnToTheMainScreenFromThenOn() {
        val app = Host.application()
        RequestBuilder.getInstance().requestQueue.value = Resource.error("") // the ad config failed: the splash ad goes on at once
        val launcher = launch()
        val consent = launcher.supportFragmentManager.fragments.single() as WelcomeDialog
        // The dialog's link text must be the string resource i5f.
        assertEquals(app.getString(R.string.i5f), consent.requireView().findViewById<TextView>(R.id.link_text).text.toString())
        // Eleven seconds pass and nothing is started, so the launch waits on consent and not on a
        // timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertNull(shadowOf(launcher).nextStartedActivity)

        consent.requireView().findViewById<TextView>(R.id.positive_button).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // The acceptance is stored before the main screen opens, so isReleased already reads true.
        assertTrue(VersionDelegate.isReleased())
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)

        // the next start asks no more
        val next = launch()
        // This second launch, in the same test, reads the stored consent and shows no dialog.
        assertTrue(next.supportFragmentManager.fragments.none { it is WelcomeDialog })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals(MainActivity::class.java.name, shadowOf(next).nextStartedActivity.component!!.className)
    }

    @Test
    fun decliningAsksAgainAndTheStartWaits() {
        Host.application()
        val launcher = launch()
        val consent = launcher.supportFragmentManager.fragments.single() as WelcomeDialog
        consent.requireView().findViewById<TextView>(R.id.negative_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // single() also shows that the first dialog was removed, not stacked under the new one.
        val again = launcher.supportFragmentManager.fragments.single()
        assertTrue(again is WelcomeDialog && again !== consent)
        assertFalse(VersionDelegate.isReleased())
    }
}

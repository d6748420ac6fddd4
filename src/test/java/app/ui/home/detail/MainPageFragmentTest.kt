/*
 * Runs the step page for a TipsSectionProvider scene on an activity whose AdSplashViewModel holds
 * the scene and its params, then advances the main looper clock. After one second the list has
 * three rows, the first two steps are marked and there is no result yet. After ten more seconds
 * the callback receives true.
 */
package app.ui.home.detail

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.onboarding.tips.TipsSectionProvider
import app.popup.scenes.AdRequestParams
import app.push.receiver.AdSplashViewModel
import host.Host
import java.time.Duration
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainPageFragmentTest {

    @Test
    fun theStepPageTicksOffTheScenesStepsAndThenReportsDone() {
        Host.application()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val vm = ViewModelProvider(activity)[AdSplashViewModel::class.java]
        val scene = TipsSectionProvider()
        vm.adRequest = scene
        vm.adResponse = AdRequestParams(2, false)
        val page = MainPageFragment()
        var result: Boolean? = null
        // The callback is set before the commit so that it is in place when the timed steps
        // finish.
        page.pendingCallback = app.media.model.BiConsumer { _, done -> result = done }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // One second is too short for the page to report, so result is still null below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        val list = page.binding.recyclerView
        assertEquals(3, list.adapter!!.itemCount)
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.t_f).visibility)
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.d0j).visibility)
        // The done report must not arrive while steps are still being ticked off.
        assertNull(result)
        // the boost step wrote the number of stopped apps into the scene's card
        assertTrue(scene.currentSuggestion.text.isNotEmpty())

        // Ten more seconds of looper time lets the remaining steps finish and the done callback
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(true, result)
    }
}

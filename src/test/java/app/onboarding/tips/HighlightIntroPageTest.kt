/*
 * Checks scene 26 in two halves. First it checks its own result page, built by createFragment,
 * whose callback hands on that page with false. Then it checks the shared step page,
 * MainPageFragment, which reads the scene through the activity's AdSplashViewModel and, with no
 * steps, reports true only after a delay. The view model's adRequest and adResponse are set before
 * the step page is committed.
 */
package app.onboarding.tips

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.popup.scenes.AdRequestParams
import app.push.receiver.AdSplashViewModel
import app.ui.dialog.listener.ResultFragment
import app.ui.home.detail.MainPageFragment
import host.Host
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HighlightIntroPageTest {

    @Test
    fun sceneTwentySixIsAlwaysDueItsPageEndsThePopupAndItHasNoSteps() {
        Host.application()
        val scene = HighlightIntroPage()
        // Passing null still gives true: the scene is due with no argument at all.
        assertTrue(scene.shouldShow(null))
        // its page is the scenes' result page; whichever button, the outcome handed on is false (the popup ends there)
        var outcome: Pair<Fragment, Boolean>? = null
        val page = scene.createFragment(app.media.model.BiConsumer { f, done -> outcome = f to done }) as ResultFragment
        // Fires the page's callback directly with a true flag, so the assertions below can show
        // the scene hands on false instead.
        page.callback!!.accept(page, true, 0)
        assertSame(page, outcome!!.first)
        assertEquals(false, outcome!!.second)

        // no steps: the step page waits two seconds and reports done
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val vm = ViewModelProvider(activity)[AdSplashViewModel::class.java]
        vm.adRequest = scene
        // The response carries id 26, the same scene that is placed in adRequest above.
        vm.adResponse = AdRequestParams(26, true)
        val steps = MainPageFragment()
        var result: Boolean? = null
        steps.pendingCallback = app.media.model.BiConsumer { _, done -> result = done }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, steps).commitNow()
        // After one second nothing has happened yet: shelfGroup stays null and the callback has
        // not fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertNull(scene.shelfGroup)
        assertNull(result)
        // Two more seconds, three in all, pass the two-second wait, so the callback fires with
        // true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(true, result)
    }
}

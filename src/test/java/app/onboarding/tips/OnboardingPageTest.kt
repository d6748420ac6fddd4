/*
 * Checks scene 21, which the view model's init looks up by id. The scene is always due, but
 * checkReady accepts only a non-empty path. The shared step page then runs its three steps and
 * reports done. checkReady is a suspend function, so it runs inside runBlocking. The step page is
 * added only after init has placed the scene in the view model.
 */
package app.onboarding.tips

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.popup.scenes.AdRequestParams
import app.push.receiver.AdSplashViewModel
import app.ui.home.detail.MainPageFragment
import host.Host
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingPageTest {

    @Test
    fun sceneTwentyOneIsReadyOnlyWithAPathAndItsStepPageRunsItsThreeSteps() {
        Host.application()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val vm = ViewModelProvider(activity)[AdSplashViewModel::class.java]
        // the popup's view model takes its scene from the registry by id, as the popup does
        assertTrue(vm.init(AdRequestParams(21, true)))
        val scene = vm.adRequest as OnboardingPage
        assertTrue(scene.shouldShow(null))
        runBlocking {
            // An empty string and null both fail, while the non-empty path below passes.
            assertFalse(scene.checkReady(""))
            assertFalse(scene.checkReady(null))
            assertTrue(scene.checkReady("/sdcard/backup"))
        }
        val page = MainPageFragment()
        var result: Boolean? = null
        page.pendingCallback = app.media.model.BiConsumer { _, done -> result = done }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // One second in, the list already holds all three steps; the ten seconds that follow let
        // them finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(3, page.binding.recyclerView.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // The callback's flag is true once the steps have ended.
        assertEquals(true, result)
    }
}

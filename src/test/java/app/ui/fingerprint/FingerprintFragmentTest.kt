/*
 * Checks the apps scene from OnboardingPages in two ways. Its fragment lists at most four of the
 * scene's apps, and its confirm button reports true to the callback given to createFragment.
 * Separately, shouldShow holds only once at least three apps are set. The scene and its params are
 * placed on the activity's AdSplashViewModel before the page is added.
 */
package app.ui.fingerprint

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.dao.ShelfItem
import app.media.model.BiConsumer
import app.onboarding.tips.OnboardingPages
import app.popup.scenes.AdRequestParams
import app.push.receiver.AdSplashViewModel
import com.airbnb.lottie.LottieTask
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FingerprintFragmentTest {

    @Test
    fun theAppsScenesPageShowsAtMostFourAppsAndItsConfirmReportsDone() {
        Host.application()
        LottieTask.EXECUTOR = java.util.concurrent.Executor { } // the finger guide's animation (hidden name) never loads here
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val vm = ViewModelProvider(activity)[AdSplashViewModel::class.java]
        val scene = OnboardingPages()
        // Five apps are given, one more than the page shows, so the count of 4 proves the cap.
        scene.pagesRef.set(List(5) { ShelfItem(null, "app$it") })
        vm.adRequest = scene
        vm.adResponse = AdRequestParams(18, false)
        var result: Boolean? = null
        // The callback passed here receives the confirm result, which is stored in result.
        val page = scene.createFragment(BiConsumer<Fragment, Boolean> { _, done -> result = done }) as FingerprintFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(4, page.binding.recyclerView.adapter!!.itemCount)
        page.binding.confirmButton.performClick()
        assertEquals(true, result)
    }

    @Test
    fun theAppsSceneIsDueOnlyWithThreeAppsOrMore() {
        val scene = OnboardingPages()
        scene.pagesRef.set(List(2) { ShelfItem(null, "app$it") })
        // Two apps is one short of the threshold, and three is exactly at it.
        assertFalse(scene.shouldShow(null))
        scene.pagesRef.set(List(3) { ShelfItem(null, "app$it") })
        assertTrue(scene.shouldShow(null))
    }
}

package app.onboarding.tips

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.popup.scenes.AdRequestParams
import app.push.receiver.AdSplashViewModel
import app.ui.home.detail.MainPageFragment
import host.Host
import java.time.Duration
import lib.scene.app.popup.ad.request.AdRequestManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeMenuProviderTest {

    @Test
    fun sceneSevenIsDueAndItsStepPageRunsItsThreeStepsWritingTheStoppedAppsIntoItsCard() {
        Host.application()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val vm = ViewModelProvider(activity)[AdSplashViewModel::class.java]
        // the popup's view model takes its scene from the registry by id, as the popup does
        assertTrue(vm.init(AdRequestParams(7, true)))
        val scene = vm.adRequest as HomeMenuProvider
        assertTrue(scene.shouldShow(null)) // no rule of its own: always due
        scene.currentSuggestion.text = ""
        val page = MainPageFragment()
        var result: Boolean? = null
        page.pendingCallback = app.media.model.BiConsumer { _, done -> result = done }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(3, page.binding.recyclerView.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // the first step wrote the number of stopped apps into the card; the page reports done
        assertTrue(scene.currentSuggestion.text.isNotEmpty())
        assertEquals(true, result)
    }
}

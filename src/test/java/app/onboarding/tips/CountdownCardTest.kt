package app.onboarding.tips

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.battery.BatteryMonitor
import app.popup.scenes.AdRequestParams
import app.push.receiver.AdSplashViewModel
import app.ui.home.detail.MainPageFragment
import host.Host
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CountdownCardTest {

    @Test
    fun sceneFourteenScalesTheBatteryTimeByTheLevelAndItsStepPageRunsItsTwoSteps() {
        Host.application()
        // the level as the monitor's battery receiver writes it into the current state (its published state, which
        // the charging page watches, stays as it was)
        BatteryMonitor.state.level = 1
        assertEquals("16", CountdownCard().remainingText) // 1 % of 27 h 13 min: minutes alone
        BatteryMonitor.state.level = 50
        val scene = CountdownCard()
        assertEquals("1336", scene.remainingText) // 13 h 36 min (the separator is a hidden string)
        assertTrue(scene.shouldShow(null)) // no rule of its own: always due

        // its card parses a hidden colour (throws here), so the popup's view model is handed the scene as its registry would
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val vm = ViewModelProvider(activity)[AdSplashViewModel::class.java]
        vm.adRequest = scene
        vm.adResponse = AdRequestParams(14, true)
        val toasts = ShadowToast.shownToastCount()
        val page = MainPageFragment()
        var result: Boolean? = null
        page.pendingCallback = app.media.model.BiConsumer { _, done -> result = done }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(2, page.binding.recyclerView.adapter!!.itemCount)
        assertEquals(toasts + 1, ShadowToast.shownToastCount()) // the first step shows its status
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(true, result)
    }
}

/*
 * Checks that the launcher adds the charging page only after a LOADED news state arrives on
 * EventBus. It also checks that the page reflects battery levels pushed through BatteryMonitor,
 * and that it ends its loading state when its animation fails. The static news-state holder and
 * Lottie's shared executor both outlive a single test in this JVM, so each test resets the holder
 * and swaps the executor. Only the second test puts the executor back. The battery service is
 * registered on the base context before the launcher is built.
 */
package app.ui.animation

import android.os.BatteryManager
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.battery.BatteryMonitor
import app.chat.presenter.ProgressViewHolder
import app.entry.AppEntry
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.tz.gg.zz.lock.empty.NewsState
import host.Host
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class AnimationFragmentTest {

    @After
    fun forgetTheNewsState() {
        NewsStateHolder.newsState = MutableLiveData() // the holder is static: later launchers start with no state
    }

    @Test
    fun theLauncherAddsTheChargingPageOnceTheNewsHasLoadedAndItShowsTheBatteryLevel() {
        val app = Host.application()
        NewsStateHolder.newsState = MutableLiveData() // no state left by an earlier app in this JVM
        LottieTask.EXECUTOR = Executor { } // the page's animation (hidden name) never loads here
        // the battery service, under the name that BatteryMonitor decodes from its hidden one-byte array (zeros here)
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService(String(byteArrayOf(0x60)), app.getSystemService(BatteryManager::class.java))

        // setup() takes the launcher through create, start and resume, and idling runs whatever it
        // posted before the first count.
        val launcher = Robolectric.buildActivity(AppEntry::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, launcher.supportFragmentManager.fragments.filterIsInstance<AnimationFragment>().size)

        // An EMPTY state is not enough: only LOADED adds the page, so the count must still be zero
        // after this post.
        EventBus.getDefault().post(NewsState.EMPTY)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, launcher.supportFragmentManager.fragments.filterIsInstance<AnimationFragment>().size)

        EventBus.getDefault().post(NewsState.LOADED)
        shadowOf(Looper.getMainLooper()).idle()
        // single() also proves that the page was added exactly once.
        val page = launcher.supportFragmentManager.fragments.filterIsInstance<AnimationFragment>().single()
        val binding = page.requireBinding<ProgressViewHolder>()
        // The percent text stays hidden until a battery state arrives.
        assertEquals(View.GONE, binding.percentText.visibility)

        // A level of 64 is shown as "64%" and makes the text visible once the main looper runs the
        // update.
        BatteryMonitor.setState(BatteryMonitor.BatteryState().apply { level = 64 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("64%", binding.percentText.text.toString())
        assertEquals(View.VISIBLE, binding.percentText.visibility)

        binding.ivInfo.performClick() // the info popup opens under its icon, which waits for the popup to close
        assertFalse(binding.ivInfo.isEnabled)
    }

    @Test
    fun theChargingPageStopsLoadingWhenItsAnimationFailsToLoad() {
        val app = Host.application()
        NewsStateHolder.newsState = MutableLiveData()
        val executor = LottieTask.EXECUTOR
        LottieTask.EXECUTOR = Executor { it.run() } // the animation's asset (hidden name) is missing here: its load fails
        // Lottie keeps loaded compositions in a cache. Clearing it makes this load run through the
        // executor instead of returning a result cached by the earlier test.
        LottieCompositionFactory.clearCache(app)
        try {
            Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService(String(byteArrayOf(0x60)), app.getSystemService(BatteryManager::class.java))
            val launcher = Robolectric.buildActivity(AppEntry::class.java).setup().get()
            EventBus.getDefault().post(NewsState.LOADED)
            shadowOf(Looper.getMainLooper()).idle()

            val page = launcher.supportFragmentManager.fragments.filterIsInstance<AnimationFragment>().single()
            // Once the failed load is reported, the page's loading flag must be back to false.
            assertFalse(page.loadingViewModel.loading.get())
        } finally {
            // Restored so that later tests in this JVM get the executor they had before.
            LottieTask.EXECUTOR = executor
        }
    }
}

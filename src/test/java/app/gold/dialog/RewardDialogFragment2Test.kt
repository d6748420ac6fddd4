/*
 * Checks the gold award path from start to finish. An AwardDialogController set to GOLD shows a
 * RewardDialogFragment2 on a bare FragmentActivity. The award is added to the shared Gauge.
 * Closing the dialog then hands the same amount back through the controller's listener. The Gauge
 * and the splash loader are singletons for the whole process, so the test primes and reads them
 * before the dialog opens.
 */
package app.gold.dialog

import ad.splash.loader.SplashAdLoader
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ad.binding.AdController
import app.decimal.config.Gauge
import app.module.gold.feature.databinding.DialogRewardBinding
import app.phrase.data.repo.AwardDialogController
import com.airbnb.lottie.LottieTask
import com.mc.cpyr.lib_common.dialog.GameAwardType
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardDialogFragment2Test {

    @Test
    fun theGameAwardShowsTheRewardDialogWhichCreditsTheCoinsAndHandsBackTheProgress() {
        Host.application()
        LottieTask.EXECUTOR = java.util.concurrent.Executor { } // the coin animation (hidden name) never loads here
        // Gives the splash loader's shared value a fresh AdController before any dialog asks for
        // one.
        SplashAdLoader.getInstance().value = AdController()
        val gauge = Gauge.instance
        // Touching state and then idling the main looper lets pending Gauge work settle, so before
        // holds the settled value.
        gauge.state
        shadowOf(Looper.getMainLooper()).idle()
        val before = gauge.value
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var notified: Float? = null
        val controller = AwardDialogController().apply {
            awardType = GameAwardType.GOLD
            listener = object : AwardDialogController.AwardListener {
                override fun notifyProgress(progress: Float) { notified = progress }
                override fun onAward(money: Float, hitCount: Int, awardTypeX: GameAwardType) {}
            }
        }

        controller.showAward(0.5f, activity)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RewardDialogFragment2>().single()
        // If before is 3.0, the credit must leave 3.5. The tolerance absorbs float rounding.
        assertEquals(before + 0.5f, gauge.value, 0.0001f)

        (dialog.binding as DialogRewardBinding).closeView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // notifyProgress receives the same 0.5 passed to showAward, and only once the close click
        // has run.
        assertEquals(0.5f, notified)
    }
}

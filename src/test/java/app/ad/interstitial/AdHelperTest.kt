package app.ad.interstitial

import ad.splash.loader.RequestBuilder
import ad.splash.loader.SplashAdLoader
import ad.status.AdSpec
import ad.status.AdSpecList
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ad.binding.AdController
import app.ad.core.view.dialog.AdDialogFragment
import app.battery.ForegroundTracker
import app.media.model.Resource
import com.airbnb.lottie.LottieTask
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADManager
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdHelperTest {

    @Test
    fun theRewardDialogShowsTheAdAndReportsDisplayRewardAndClose() {
        Host.application()
        LottieTask.EXECUTOR = java.util.concurrent.Executor { } // the renderer's animation (hidden name) never loads here
        SplashAdLoader.getInstance().value = AdController()
        RequestBuilder.getInstance().filters.clear()
        RequestBuilder.getInstance().requestQueue.value = Resource(0, "", AdSpecList(listOf(AdSpec("reward", "", "r1"))))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val seen = mutableListOf<AdStatus>()

        AdHelper.showAd("reward", activity.supportFragmentManager) { seen += it }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.single() as AdDialogFragment
        assertEquals(1, dialog.binding.adContainer.childCount)
        assertTrue(seen.containsAll(listOf(AdStatus.LOAD_SUCCESS, AdStatus.SHOW_SUCCESS)))

        seen.clear()
        ADManager.getInstance().closeAD(ADManager.getInstance().showing().last(), rewarded = true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdStatus.AD_DISMISS, AdStatus.REWARD, AdStatus.CLOSE), seen)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())

        // a dialog that the system recreates (on rotation) keeps its ad slot
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        AdHelper.showAd("reward", controller.get().supportFragmentManager) { }
        shadowOf(Looper.getMainLooper()).idle()
        // the tracker's stop asks for the activity manager under a hidden (empty) name: the app is taken as in the background
        ForegroundTracker.lazyInstance.value.apply { inBackground = true; lastStoppedTime = System.currentTimeMillis() }
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("reward", (controller.get().supportFragmentManager.fragments.single() as AdDialogFragment).args.placementId)
    }
}

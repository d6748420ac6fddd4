package ad.splash.loader

import ad.status.AdSpec
import ad.status.AdSpecList
import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ad.binding.AdController
import app.banner.host.ViewGroupBannerHost
import app.media.model.Resource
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
import shared.ad.render.DefaultAdRenderer

@RunWith(RobolectricTestRunner::class)
class SplashAdLoaderShowTest {

    private fun setUp(): Pair<FragmentActivity, FrameLayout> {
        Host.application()
        SplashAdLoader.getInstance().value = AdController()
        RequestBuilder.getInstance().filters.clear()
        RequestBuilder.getInstance().requestQueue.value =
            Resource(0, "", AdSpecList(listOf(AdSpec("banner", "express", "b1"), AdSpec("card", "native", "c1"))))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        return activity to container
    }

    @Test
    fun theSdkShowsTheAdInTheContainerAndReportsClickAndClose() {
        val (activity, container) = setUp()
        val seen = mutableListOf<AdStatus>()
        SplashAdLoader.getInstance().showAd("banner", container, activity) { seen += it.status }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, container.childCount)
        container.getChildAt(0).performClick()
        ADManager.getInstance().closeAD(ADManager.getInstance().showing().last())
        assertEquals(listOf(AdStatus.LOAD_SUCCESS, AdStatus.SHOW_SUCCESS, AdStatus.LOAD_END, AdStatus.CLICK, AdStatus.CLOSE), seen)
        assertEquals(0, container.childCount)
    }

    @Test
    fun aRendererDrawsTheNativeAd() {
        val (_, container) = setUp()
        val seen = mutableListOf<AdStatus>()
        SplashAdLoader.getInstance().loadAdInternal("card", ViewGroupBannerHost(container), bannerRenderer = DefaultAdRenderer()) { seen += it.status }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, container.childCount)
        assertTrue(seen.containsAll(listOf(AdStatus.LOAD_SUCCESS, AdStatus.SHOW_SUCCESS)))
        container.getChildAt(0).performClick()
        assertEquals(AdStatus.CLICK, seen.last())
    }
}

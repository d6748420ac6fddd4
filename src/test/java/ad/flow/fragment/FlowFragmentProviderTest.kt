package ad.flow.fragment

import ad.splash.loader.RequestBuilder
import ad.splash.loader.SplashAdLoader
import ad.status.AdSpec
import ad.status.AdSpecList
import android.os.Looper
import android.view.View
import app.ad.binding.AdController
import app.ad.net.model.RemoteConfig
import app.media.model.Resource
import app.popup2.PopupActivity
import app.proxy.handler.FragmentAdConfig
import app.route.stub.StubRouteActivity
import host.Host
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlowFragmentProviderTest {

    private val item = RemoteConfig.ChannelItem().apply {
        label = "banner"
        paths = listOf("s1")
    }

    @Before
    fun setUp() {
        Host.application()
        SplashAdLoader.getInstance().value = AdController()
        RequestBuilder.getInstance().filters.clear()
        RequestBuilder.getInstance().requestQueue.value =
            Resource(0, "", AdSpecList(listOf(AdSpec("banner", "express", "b1"))))
    }

    private fun openStep(): StubRouteActivity {
        val app = Host.application()
        PopupActivity.open(app, StubRouteActivity::class.java, FlowFragmentProvider(FragmentAdConfig(item, "home")), item)
        val host = Robolectric.buildActivity(StubRouteActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun withTheAdReadyTheStepShowsItInTheAdPageWhoseCloseButtonClosesIt() {
        assertTrue(SplashAdLoader.getInstance().loadSplash("banner"))
        shadowOf(Looper.getMainLooper()).idle()

        val host = openStep()
        val page = host.supportFragmentManager.fragments.single() as PageFragment
        assertEquals(1, page.binding.adContainer.childCount)
        assertFalse(host.isFinishing)
        page.requireView().findViewById<View>(R.id.close_view).performClick()
        assertTrue(host.isFinishing)
    }

    @Test
    fun withNoAdReadyTheStepEndsAndAsksForTheAd() {
        assertFalse(SplashAdLoader.getInstance().hasHeader("banner"))
        val host = openStep()
        assertTrue(host.isFinishing)
        assertTrue(host.supportFragmentManager.fragments.isEmpty())
        assertTrue(SplashAdLoader.getInstance().hasHeader("banner"))
    }
}

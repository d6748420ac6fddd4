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

    @Before
    fun setUp() {
        Host.application()
        SplashAdLoader.getInstance().value = AdController()
        RequestBuilder.getInstance().filters.clear()
        RequestBuilder.getInstance().requestQueue.value =
            Resource(0, "", AdSpecList(listOf(AdSpec("step_ready", "express", "sr1"), AdSpec("step_none", "express", "sn1"))))
    }

    // Each test has its own position: the SDK keeps a loaded ad ready across tests.
    private fun openStep(position: String): StubRouteActivity {
        val item = RemoteConfig.ChannelItem().apply {
            label = position
            paths = listOf("s1")
        }
        val app = Host.application()
        PopupActivity.open(app, StubRouteActivity::class.java, FlowFragmentProvider(FragmentAdConfig(item, "home")), item)
        val host = Robolectric.buildActivity(StubRouteActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun withTheAdReadyTheStepShowsItInTheAdPageWhoseCloseButtonClosesIt() {
        assertTrue(SplashAdLoader.getInstance().loadSplash("step_ready"))
        shadowOf(Looper.getMainLooper()).idle()

        val host = openStep("step_ready")
        val page = host.supportFragmentManager.fragments.single() as PageFragment
        assertEquals(1, page.binding.adContainer.childCount)
        assertFalse(host.isFinishing)
        page.requireView().findViewById<View>(R.id.close_view).performClick()
        assertTrue(host.isFinishing)
    }

    @Test
    fun withNoAdReadyTheStepEndsAndAsksForTheAd() {
        assertFalse(SplashAdLoader.getInstance().hasHeader("step_none"))
        val host = openStep("step_none")
        assertTrue(host.isFinishing)
        assertTrue(host.supportFragmentManager.fragments.isEmpty())
        assertTrue(SplashAdLoader.getInstance().hasHeader("step_none"))
    }
}

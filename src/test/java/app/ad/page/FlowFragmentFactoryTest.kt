package app.ad.page

import ad.splash.loader.SplashAdLoader
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.binding.AdController
import app.ad.net.model.RemoteConfig
import app.cache.mapping.EventDispatcher
import app.proxy.handler.FragmentAdConfig
import app.util.EventLogger
import app.version.provider.event.EventHandler
import host.Host
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlowFragmentFactoryTest {

    @Test
    fun theRouteStepOpensTheAdPageWhoseCloseReportsTheFlowAndClosesIt() {
        Host.application()
        SplashAdLoader.getInstance().value = AdController()
        val tracked = mutableListOf<Map<String, String>>()
        EventDispatcher.addListener(object : EventLogger {
            override fun log(message: String) {}
            override fun track(eventKey: String, properties: Map<String, String>) {
                tracked += properties
            }
        })
        val item = RemoteConfig.ChannelItem().apply { paths = listOf("s1") }
        val config = FragmentAdConfig(item, "home")
        val page = FlowFragmentFactory(config).createFragment(item, object : EventHandler {
            override fun onEvent() {}
        })

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        tracked.clear()
        page.requireView().findViewById<View>(R.id.iv_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(config.toFlowPath().param), tracked)
        assertTrue(host.isFinishing)
    }
}

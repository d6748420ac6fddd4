/*
 * Checks that PopupFragmentFactory centers the route launcher when attached, and that
 * createFragment tracks the config's flow-path parameters twice before the router refuses the
 * page.
 */
package ad.close.fragment

import android.view.Gravity
import app.ad.net.model.RemoteConfig
import app.cache.mapping.EventDispatcher
import app.proxy.handler.FragmentAdConfig
import app.util.EventLogger
import app.version.provider.event.EventHandler
import app.web.bridge.RouteLauncher
import com.alibaba.android.arouter.exception.HandlerException
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopupFragmentFactoryTest {

    @Test
    fun theRouteStepReportsItsFlowTwiceThenAsksTheRouterForItsPageWhosePathIsHidden() {
        Host.application()
        val tracked = mutableListOf<Map<String, String>>()
        // Collects each tracked event's properties; plain log messages are ignored.
        EventDispatcher.addListener(object : EventLogger {
            override fun log(message: String) {}
            override fun track(eventKey: String, properties: Map<String, String>) {
                tracked += properties
            }
        })
        val item = RemoteConfig.ChannelItem().apply { paths = listOf("s1") }
        val config = FragmentAdConfig(item, "home")
        val factory = PopupFragmentFactory(config)
        // Attaching sets the shared RouteLauncher's gravity, asserted next.
        factory.attach(RouteLauncher)
        assertEquals(Gravity.CENTER, RouteLauncher.gravity)

        // runCatching keeps the exception as a value so the test can check tracking afterwards.
        val refused = runCatching {
            factory.createFragment(item, object : EventHandler {
                override fun onEvent() {}
            })
        }.exceptionOrNull()

        // Both track calls happen before the failure, so a throw earlier in createFragment would
        // leave this list short.
        assertEquals(listOf(config.toFlowPath().param, config.toFlowPath().param), tracked)
        // the page's route path is a hidden string (empty here): ARouter refuses it
        assertTrue(refused is HandlerException)
    }
}

/*
 * Exercises a flow built from a RemoteConfig channel item. Creating the route step's fragment
 * reports the flow path's param to every EventDispatcher listener, and the close button reports it
 * again and finishes the host activity. The test also checks that an AdCloseFragment keeps its
 * placement across activity recreation and that a FlowPath survives Java serialization. The
 * listener collects each tracked event's properties into a list, which is cleared between phases
 * so each assertion sees only that phase's reports.
 */
package app.flow.fragment.config

import ad.close.fragment.AdCloseFragment
import ad.splash.loader.SplashAdLoader
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.binding.AdController
import app.ad.net.model.RemoteConfig
import app.battery.ForegroundTracker
import app.cache.mapping.EventDispatcher
import app.proxy.handler.FragmentAdConfig
import app.util.EventLogger
import app.version.provider.event.EventHandler
import com.tz.gg.appproxy.config.bean.FlowPath
import host.Host
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class FlowFragmentProviderTest {

    @Test
    fun theRouteStepOpensTheCloseAdPageWhichReportsTheFlowAndClosesOnItsCloseButton() {
        Host.application()
        SplashAdLoader.getInstance().value = AdController()
        val tracked = mutableListOf<Map<String, String>>()
        // Ignores log messages and keeps each tracked event's property map, so both the count of
        // reports and their content can be compared.
        EventDispatcher.addListener(object : EventLogger {
            override fun log(message: String) {}
            override fun track(eventKey: String, properties: Map<String, String>) {
                tracked += properties
            }
        })
        val item = RemoteConfig.ChannelItem().apply { paths = listOf("s1") }
        val config = FragmentAdConfig(item, "home")
        val page = FlowFragmentProvider(config).createFragment(item, object : EventHandler {
            override fun onEvent() {}
        })
        // Creating the fragment reports once on its own, before the fragment is attached to any
        // activity.
        assertEquals(listOf(config.toFlowPath().param), tracked)

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(host.isFinishing)
        // Cleared so the next assertion counts only the report made by the close click.
        tracked.clear()
        page.requireView().findViewById<View>(R.id.close_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(config.toFlowPath().param), tracked)
        assertTrue(host.isFinishing)

        // the page keeps its ad slot when the system recreates it (this step's slot is a hidden string: one is given)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AdCloseFragment.create("slot1", AdCloseFragment.AdStatusNoop)).commitNow()
        // the tracker's stop asks for the activity manager under a hidden (empty) name: the app is taken as in the background
        ForegroundTracker.lazyInstance.value.apply { inBackground = true; lastStoppedTime = System.currentTimeMillis() }
        // recreate() destroys the activity and restores its fragments from saved state, so the
        // placement checked next belongs to a new fragment instance built from what was saved.
        controller.recreate()
        assertEquals("slot1", (controller.get().supportFragmentManager.fragments.single() as AdCloseFragment).placement)
    }

    @Test
    fun aFlowPathReadBackFromItsSerializedFormStillNamesItsSteps() {
        val item = RemoteConfig.ChannelItem().apply { paths = listOf("s1", "s2") }
        val path = FragmentAdConfig(item, "home").toFlowPath()
        // Writes the path with ObjectOutputStream and reads it back, which only works if FlowPath
        // and everything it holds can be serialized.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(path) } }.toByteArray()
        val read = ObjectInputStream(bytes.inputStream()).readObject() as FlowPath
        // Step 2 gives the second entry, "s2", so step numbers count from 1.
        assertEquals("s2", read.getStepPath(2))
    }
}

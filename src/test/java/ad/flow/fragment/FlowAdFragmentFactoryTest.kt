package ad.flow.fragment

import ad.splash.loader.SplashAdLoader
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ad.binding.AdController
import app.ad.net.model.RemoteConfig
import app.proxy.handler.FragmentAdConfig
import app.version.provider.event.EventHandler
import com.tz.gg.zz.ul.style.plaque.AdPFragment
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlowAdFragmentFactoryTest {

    @Test
    fun theRouteStepOpensThePlaqueWhichEndsTheStepWhenNoAdShowed() {
        Host.application()
        SplashAdLoader.getInstance().value = AdController()
        // The steps' ad names follow a hidden separator in each path, so here no step names an ad.
        val item = RemoteConfig.ChannelItem().apply { paths = listOf("s1", "s2") }
        var ended = 0
        val page = FlowAdFragmentFactory(FragmentAdConfig(item, "home", enabled = true))
            .createFragment(item, object : EventHandler {
                override fun onEvent() {
                    ended++
                }
            })
        assertTrue(page is AdPFragment)

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The plaque's close asks for its keep-alive switch by a hidden (empty) ARouter path, which ARouter refuses
        // after the count is handed on and the host is closed (caught here, not by the app's crash handler).
        val crashes = mutableListOf<Throwable>()
        val appHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: RuntimeException) {
            crashes += e
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(appHandler)
        }
        assertEquals(1, ended)
        assertTrue(host.isFinishing)
        assertEquals(1, crashes.size)
    }
}

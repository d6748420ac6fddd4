package app.ad.factory

import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView
import app.ad.net.OnlineConfigData
import app.ad.net.SessionManager
import app.ad.net.model.AdList
import app.ad.net.model.RemoteConfig
import app.data.prefs.AppPrefsUtils
import app.launch.ads.BatchQueue
import app.popup2.PopupActivity
import app.proxy.handler.FragmentAdConfig
import app.proxy.handler.PageFactory
import app.route.stub.StubRouteActivity
import com.google.gson.Gson
import host.Host
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdFragmentFactoryTest {

    private var config: OnlineConfigData? = null

    @Before
    fun setUp() {
        Host.application()
        config = SessionManager.stateSubject.value
    }

    @After
    fun tearDown() {
        SessionManager.stateSubject.value = config
    }

    private fun openStep(factory: (FragmentAdConfig) -> PageFactory): StubRouteActivity {
        val item = RemoteConfig.ChannelItem().apply { paths = listOf("s1") }
        val app = Host.application()
        PopupActivity.open(app, StubRouteActivity::class.java, factory(FragmentAdConfig(item, "home")), item)
        val host = Robolectric.buildActivity(StubRouteActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun theLandingPageOpensTheTasksAddressThenReportsItAndCloses() {
        val url = "http://localhost/landing/w1.html"
        AppPrefsUtils.instance.saveTime(BatchQueue.baseKey + "w1", 0L).blockingAwait()
        SessionManager.stateSubject.value = OnlineConfigData(
            configD = Gson().fromJson("""{"items":[{"dpId":"w1","taskid":"t1","url":"$url"}]}""", AdList::class.java)
        )

        val host = openStep(::AdFragmentFactory)

        val page = host.supportFragmentManager.fragments.single() as WebPageFragment
        // a secure page takes no scripts or frames over plain HTTP
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, (page.requireView() as WebView).settings.mixedContentMode)
        // the web schemes are hidden strings (empty here), so the page hands the address on to be opened
        assertEquals(url, shadowOf(Host.application()).nextStartedActivity.dataString)
        assertTrue(AppPrefsUtils.instance.getLong(BatchQueue.baseKey + "w1", 0L).blockingGet() > 0L)
        assertTrue(host.isFinishing)
    }

    @Test
    fun withNoTaskOrOnADisabledChannelTheStepMakesNoPage() {
        SessionManager.stateSubject.value = OnlineConfigData(configD = AdList())
        for (factory in listOf(::AdFragmentFactory, ::DisabledFragmentFactory)) {
            val host = openStep(factory)
            assertTrue(host.supportFragmentManager.fragments.isEmpty())
            assertTrue(host.isFinishing)
        }
    }
}

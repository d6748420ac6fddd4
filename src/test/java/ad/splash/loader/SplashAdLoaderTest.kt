package ad.splash.loader

import ad.status.AdRequest
import ad.status.AdSpec
import ad.status.AdSpecList
import android.os.Looper
import app.ad.binding.AdController
import app.ad.model.AdStatusResult
import app.media.model.Resource
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashAdLoaderTest {

    private val loader = SplashAdLoader.getInstance()

    @Before
    fun setUp() {
        Host.application()
        loader.value = AdController()
        RequestBuilder.getInstance().filters.clear()
        RequestBuilder.getInstance().requestQueue.value =
            Resource(0, "", AdSpecList(listOf(AdSpec("splash", "", "p1"), AdSpec("feed", "native", "p2"))))
    }

    @Test
    fun preloadMakesTheSplashReady() {
        assertFalse(loader.hasHeader("splash"))
        assertTrue(loader.loadSplash("splash"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loader.hasHeader("splash"))
    }

    @Test
    fun listenerHearsTheLoadAndAnUnknownPositionIsAnError() {
        val seen = mutableListOf<AdStatus>()
        assertTrue(loader.addListener("feed") { seen += it.status })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END), seen)

        val errors = mutableListOf<AdStatusResult<AdRequest>>()
        assertFalse(loader.addListener("none") { errors += it })
        assertEquals(AdStatus.ERROR, errors.single().status)
    }
}

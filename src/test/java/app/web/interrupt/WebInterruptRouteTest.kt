package app.web.interrupt

import ad.splash.loader.RequestBuilder
import ad.splash.loader.SplashAdLoader
import ad.status.AdSpec
import ad.status.AdSpecList
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ad.binding.AdController
import app.jsbridge.web.core.ButtonLayoutListener
import app.media.model.Resource
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.web.WebViewInterruptServer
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
class WebInterruptRouteTest {

    @Test
    fun theArticleGetsItsEmbeddedAdWhereThePageMadeRoomUntilTheAdCloses() {
        Host.application()
        // the embedded ad's position name is decoded inline from bytes that the first commit leaves out: the build gives
        // them the length that the loop reads (zeros), which yields this name
        val position = "I" + "\u0000".repeat(8)
        SplashAdLoader.getInstance().value = AdController()
        RequestBuilder.getInstance().filters.clear()
        RequestBuilder.getInstance().requestQueue.value =
            Resource(0, "", AdSpecList(listOf(AdSpec(position, "express", "e1"))))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val webView = WebView(activity)
        activity.setContentView(webView)

        val server = ARouter.getInstance().build("/pipeext/web/interrupt").navigation() as WebViewInterruptServer
        // the web page's id is a hidden string (empty here), as is the embed page's: the embed listener answers
        val interruptor = server.getInterruptor("")
        assertTrue(interruptor is EmbedPageListener)
        interruptor.handleUrlLoading(activity, activity, webView)
        // the article's script reports the place it made for the ad
        val bridge = shadowOf(webView).getJavascriptInterface("java_obj") as ButtonLayoutListener
        bridge.displayNativeAd("{\"top\":120,\"left\":0}")
        shadowOf(Looper.getMainLooper()).idle()

        val box = webView.getChildAt(0) as FrameLayout
        assertEquals(1, box.childCount)
        assertEquals((120 * activity.resources.displayMetrics.density).toInt(), (box.layoutParams as android.widget.AbsoluteLayout.LayoutParams).y)
        ADManager.getInstance().closeAD(ADManager.getInstance().showing().last())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, webView.childCount)
    }
}

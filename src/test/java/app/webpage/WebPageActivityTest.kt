package app.webpage

import android.content.Intent
import android.webkit.WebSettings
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageActivityTest {

    @Test
    fun opensTheArticleOfItsIntent() {
        val app = Host.application()
        val url = System.getProperty("news.server") + "article/tech/2"
        // the page's extra keys are hidden strings (empty here): the one extra under that key is the article
        val intent = Intent(app, WebPageActivity::class.java).putExtra("", url)
        val activity = Robolectric.buildActivity(WebPageActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals(url, shadowOf(activity.binding.webView).lastLoadedUrl)
        assertEquals(url, activity.binding.titleView.text.toString())
        // a secure page takes no scripts or frames over plain HTTP
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, activity.binding.webView.settings.mixedContentMode)
    }
}

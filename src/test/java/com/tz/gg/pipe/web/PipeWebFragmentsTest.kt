package com.tz.gg.pipe.web

import android.content.Intent
import android.widget.ImageButton
import androidx.core.view.children
import app.route.container.RouteContainerActivity
import app.web.bridge.RouteLauncher.RouteRequest
import com.alibaba.android.arouter.exception.HandlerException
import com.feature.pipe.web.databinding.XCommonFaceTypeBinding
import core.data.common.web.databinding.WebToolbarBinding
import core.ui.base.kit.page.state.StateHolder
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The pipe web page's routed fragments, each opened by its path in the route container. */
@RunWith(RobolectricTestRunner::class)
class PipeWebFragmentsTest {

    private val url = "file:///android_asset/article.html"

    // the route container's extra key of the path is a hidden string, empty here; so is the key of the page request
    private fun intent(path: String) = Intent(Host.application(), RouteContainerActivity::class.java).putExtra("", path)

    @Test
    fun theToolbarShowsTheRequestedTitleAndItsUpButtonClosesThePage() {
        StateHolder.instance.put("", RouteRequest(url, "Morning news"))
        val activity = Host.start(intent("/pipe/sense/webToolbar")) as RouteContainerActivity
        val page = activity.supportFragmentManager.fragments.single() as WebToolBarFragment
        val toolbar = (page.requireBinding() as WebToolbarBinding).toolbar
        assertEquals("Morning news", toolbar.title.toString())
        toolbar.children.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theWebPageTakesItsRequestThenAsksForItsInterruptServerByAHiddenPath() {
        StateHolder.instance.put("", RouteRequest(url, "Morning news"))
        val controller = Robolectric.buildActivity(RouteContainerActivity::class.java, intent("/pipe/sense/web"))
        // the interrupt server's path is a hidden string (empty here): ARouter refuses it before the page loads its url
        assertThrows(HandlerException::class.java) { controller.setup() }
        val page = controller.get().supportFragmentManager.fragments.single() as WebFragment
        assertEquals(url, page.url)
    }

    @Test
    fun theEmbeddedPageTakesItsArgumentsThenAsksForItsWebPageByAHiddenPath() {
        val controller = Robolectric.buildActivity(RouteContainerActivity::class.java,
            intent("/pipe/sense/web/embed").putExtra("title", "Article").putExtra("webUrl", url))
        // the inner web page's path is a hidden string (empty here): ARouter refuses it
        assertThrows(HandlerException::class.java) { controller.setup() }
        val page = controller.get().supportFragmentManager.fragments.single() as EmbedWebFragment
        assertEquals(url, page.webUrl)
        assertEquals("Article", (page.getBinding() as XCommonFaceTypeBinding).toolbar.title.toString())
    }
}

package app.news.cache

import app.channel.bind.News360Impl
import app.media.model.Resource
import app.router.fragment.RouteTable
import app.ui.pagedata.ItemConfig
import host.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsLoadManagerTest {

    @Test
    fun theNewsConfigPicksTheNewsServerAndLoadsItsTabsAndItems() {
        Host.application()
        // the online config names the news source as ConfigObserver hands it on (a named source: kind 0)
        RouteTable.getInstance().pendingSource.value = Resource(0, "", ItemConfig("news", "app1"))
        val manager = NewsLoadManager.instance
        assertSame(News360Impl.instance, manager.getActiveSource())
        val tabs = runBlocking { manager.getActiveSource().loadTab(0) }
        assertEquals(listOf("Top", "Tech", "Sports"), tabs.data!!.map { it.first })
        val items = runBlocking { manager.loadNews(tabs.data!![1].second, 1) }
        assertEquals("Tech news 1", items.data!![0].author)
        assertEquals(System.getProperty("news.server") + "article/tech/1", items.data!![0].footer)
    }
}

package app.news.cache

import app.channel.bind.News360Impl
import app.media.model.Resource
import app.router.fragment.RouteTable
import app.ui.pagedata.ItemConfig
import host.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsLoadManagerTest {

    @Test
    fun theNewsConfigPicksTheNewsServerWhoseRequestTheHiddenHeaderNameStops() {
        Host.application()
        // the online config names the news source as ConfigObserver hands it on (a named source: kind 0)
        RouteTable.getInstance().pendingSource.value = Resource(0, "", ItemConfig("news", "app1"))
        val manager = NewsLoadManager.instance
        assertSame(News360Impl.instance, manager.getActiveSource())
        // the client's header name is a hidden string (empty here): OkHttp refuses it, the load ends in an error
        val tabs = runBlocking { manager.getActiveSource().loadTab(0) }
        assertFalse(tabs.isSuccess)
        assertNull(tabs.data)
    }
}

package com.vellafen.apiimpl.news.ui.hot

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.core.view.ViewCompat
import app.ad.net.OnlineConfigData
import app.ad.net.SessionManager
import app.ad.sdk.core.net.model.BindingConfig
import app.feed.listeners.NewsSingleViewModel
import app.media.model.Resource
import app.news.model.RequestKey
import app.prirotor.listeners.AdConfigHolder
import app.ui.pagedata.TypedItem
import host.Host
import java.time.Duration
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HotNewsActivityTest {

    /** Opens the hot list with the online config's news settings: the app's own ad slots after one entry, then every third. */
    private fun openWithNewsSource(sdkType: String, waitForItems: Boolean = true): AdConfigHolder {
        val app = Host.application()
        SessionManager.stateSubject.value = OnlineConfigData(
            msgCfg = BindingConfig(sdkType = sdkType, appId = "app1", useNewsAd = "0", newsFirstAd = "1", newsAdInterval = "3", newsFont = "0")
        )
        val activity = Robolectric.buildActivity(HotNewsActivity::class.java, Intent(app, HotNewsActivity::class.java)).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<AdConfigHolder>().single()
        // the source's page comes back on the main thread after its background hop
        repeat(100) {
            if (waitForItems && page.adapter.items.isEmpty()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        return page
    }

    @Test
    fun theHotListPageShowsTheChannelItemsOfTheContentSdkWithAdSlots() {
        // the content SDK's source (kind 1)
        val page = openWithNewsSource(sdkType = "")
        val items = page.adapter.items
        assertEquals("Channel 1022 story 1", (items[0] as TypedItem).author)
        // an ad slot after the first entry, then after every third
        assertTrue(items[1] is RequestKey)
        assertTrue(items[4] is TypedItem)
        assertTrue(items[5] is RequestKey)
        assertEquals(false, page.binding.refreshLayout.isRefreshing)

        // the first card, a text card, shows the item
        val card = page.binding.recyclerView.getChildAt(0)
        assertEquals("Channel 1022 story 1", card.findViewById<TextView>(R.id.author_text).text.toString())
    }

    @Test
    fun scrollingToTheEndAppendsTheNextPage() {
        val page = openWithNewsSource(sdkType = "")
        val firstPage = page.adapter.items.toList()
        // the list, scrolled to its last entry, tells its refresh layout that it was dragged past its end
        val list = page.binding.recyclerView
        list.scrollToPosition(firstPage.size - 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse(list.canScrollVertically(1))
        page.binding.refreshLayout.onNestedScroll(list, 0, 0, 0, 40, ViewCompat.TYPE_TOUCH, IntArray(2))
        repeat(100) {
            if (page.adapter.items.size == firstPage.size) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        val items = page.adapter.items
        assertEquals(firstPage, items.subList(0, firstPage.size))
        assertTrue(items.any { it is TypedItem && it.author == "Channel 1022 story 11" })
        assertEquals(XSwipeRefreshLayout.LoadState.NORMAL, page.binding.refreshLayout.loadState)

        // a next page that fails to load leaves the list ready to ask for it again
        page.binding.refreshLayout.loadState = XSwipeRefreshLayout.LoadState.LOADING
        (page.viewModel as NewsSingleViewModel).newsLiveData.value = Resource.error("offline")
        assertEquals(XSwipeRefreshLayout.LoadState.NORMAL, page.binding.refreshLayout.loadState)
    }

    @Test
    fun aFailedLoadShowsTheEmptyView() {
        // a named source (the news server), whose requests the hidden header name stops
        val page = openWithNewsSource(sdkType = "news", waitForItems = false)
        repeat(100) {
            if (page.binding.emptyState.emptyView.visibility != View.VISIBLE) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals(View.VISIBLE, page.binding.emptyState.emptyView.visibility)
        assertTrue(page.adapter.items.isEmpty())
        assertEquals(false, page.binding.refreshLayout.isRefreshing)
    }

    @Test
    fun aNewLaunchOfTheOpenPageShowsTheListOfItsLink() {
        val app = Host.application()
        SessionManager.stateSubject.value = OnlineConfigData(msgCfg = BindingConfig(sdkType = "", appId = "app1"))
        val controller = Robolectric.buildActivity(HotNewsActivity::class.java, Intent(app, HotNewsActivity::class.java)).setup()
        // the link's extra and the page's argument have hidden names (empty here)
        controller.newIntent(Intent(app, HotNewsActivity::class.java).putExtra("", "https://news.test/hot"))
        shadowOf(Looper.getMainLooper()).idle()
        val pages = controller.get().supportFragmentManager.fragments.filterIsInstance<AdConfigHolder>()
        repeat(100) {
            if (pages.any { it.adapter.items.isEmpty() }) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals("https://news.test/hot", pages.last().requireArguments().getString(""))
    }
}

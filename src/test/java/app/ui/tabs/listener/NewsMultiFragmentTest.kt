package app.ui.tabs.listener

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import app.cache.CacheConfig
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import app.container.ContainerActivity
import app.media.model.Resource
import app.prirotor.listeners.AdConfigHolder
import app.router.fragment.RouteTable
import app.ui.pagedata.ItemConfig
import app.ui.pagedata.StringPair
import host.Host
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsMultiFragmentTest {

    /** Opens the tabs page with the online config's news source, as ConfigObserver hands it on, and waits for its tabs. */
    private fun open(source: ItemConfig): NewsMultiFragment {
        val app = Host.application()
        RouteTable.getInstance().pendingSource.value = Resource(0, "", source)
        val info = app.packageManager.getActivityInfo(ComponentName(app, ContainerActivity::class.java), 0)
        info.metaData = Bundle().apply { putString("Contain:Fragment", NewsMultiFragment::class.java.name) }
        shadowOf(app.packageManager).addOrUpdateActivity(info)
        val activity = Host.start(Intent(app, ContainerActivity::class.java)) as ContainerActivity
        val page = activity.supportFragmentManager.fragments.single() as NewsMultiFragment
        repeat(100) {
            if ((page.viewModel as NewsMultiViewModel).tabsData.value == null) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        return page
    }

    @Test
    fun theTabsPageAsksTheNewsSourceAndShowsNoTabsWhenTheLoadFails() {
        // a named source: the news server; the request carries a header whose name is hidden (empty here), so the news
        // server is never reached
        val page = open(ItemConfig("news", "app1"))
        assertFalse((page.viewModel as NewsMultiViewModel).tabsData.value!!.isSuccess)
        assertEquals(0, page.binding.tabLayout.tabCount)
        assertEquals(View.VISIBLE, page.binding.errorLayout.errorView.visibility)

        // a second tabs page in the same activity has its own model, so it neither sees nor overwrites the first's
        val second = NewsMultiFragment()
        page.parentFragmentManager.beginTransaction().add(android.R.id.content, second).commitNow()
        assertNotSame(page.viewModel, second.viewModel)
    }

    @Test
    fun eachTabShowsTheChannelListPageWithItsChannelsItems() {
        // the content SDK's source (its name is hidden: empty here), whose tabs the app names
        val page = open(ItemConfig("", "app1"))
        assertEquals(12, page.binding.tabLayout.tabCount)
        val channel = page.childFragmentManager.fragments.filterIsInstance<AdConfigHolder>().first()
        repeat(100) {
            if (channel.adapter.items.isEmpty()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertTrue(channel.adapter.items.isNotEmpty())

        // once the kept tabs are stale, a reload fetches them again rather than renewing the old ones
        val cache = NewsCacheManager.instance
        cache.currentIndex = NewsLoadManager.instance.getModelIndex()
        cache.cachedTabs = listOf(StringPair("Old", "old"))
        CacheConfig.put("", 0L) // the last load's time (its key is a hidden string, empty here)
        val reload = GlobalScope.async(Dispatchers.IO) { NewsCacheManager.refreshIfStale(cache) }
        repeat(250) {
            if (!reload.isCompleted) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals(12, cache.cachedTabs!!.size)
        // hidden keys are all empty here, so the load's time is taken out again for the pages that read a text there
        CacheConfig.editor.remove("").commit()
        cache.currentIndex = -1
    }
}

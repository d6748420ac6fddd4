package app.ui.tabs.listener

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.container.ContainerActivity
import app.media.model.Resource
import app.prirotor.listeners.AdConfigHolder
import app.router.fragment.RouteTable
import app.ui.pagedata.ItemConfig
import host.Host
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
    }
}

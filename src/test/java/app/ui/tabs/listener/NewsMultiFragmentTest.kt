package app.ui.tabs.listener

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.container.ContainerActivity
import app.media.model.Resource
import app.router.fragment.RouteTable
import app.ui.pagedata.ItemConfig
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsMultiFragmentTest {

    @Test
    fun theTabsPageAsksTheNewsSourceAndShowsNoTabsWhenTheLoadFails() {
        val app = Host.application()
        // the online config names the news source (a named source: the news server) as ConfigObserver hands it on
        RouteTable.getInstance().pendingSource.value = Resource(0, "", ItemConfig("news", "app1"))
        val info = app.packageManager.getActivityInfo(ComponentName(app, ContainerActivity::class.java), 0)
        info.metaData = Bundle().apply { putString("Contain:Fragment", NewsMultiFragment::class.java.name) }
        shadowOf(app.packageManager).addOrUpdateActivity(info)
        val activity = Host.start(Intent(app, ContainerActivity::class.java)) as ContainerActivity
        val page = activity.supportFragmentManager.fragments.single() as NewsMultiFragment
        val model = page.viewModel as NewsMultiViewModel
        repeat(100) {
            if (model.tabsData.value == null) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // the request carries a header whose name is hidden (empty here), so the news server is never reached
        assertFalse(model.tabsData.value!!.isSuccess)
        assertEquals(0, page.binding.tabLayout.tabCount)
    }
}

/*
 * Starts ContainerActivity hosting PageFragment and drives the page through RouteTable's
 * pendingSource. A loaded ItemConfig makes the page add a NewsMultiFragment child, which fills
 * twelve channel tabs; a repeated config replaces that child; a failed resource shows the empty
 * view. Each value is published on the shared RouteTable and followed by a looper idle, so the
 * page's observer has run before the checks.
 */
package app.fragment.switcher

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import app.container.ContainerActivity
import app.media.model.Resource
import app.router.fragment.RouteTable
import app.ui.pagedata.ItemConfig
import app.ui.tabs.listener.NewsMultiFragment
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PageFragmentTest {

    @Test
    fun theNewsConfigPicksTheTabsPageWhichShowsTheSourceChannels() {
        val app = Host.application()
        val info = app.packageManager.getActivityInfo(ComponentName(app, ContainerActivity::class.java), 0)
        info.metaData = Bundle().apply { putString("Contain:Fragment", PageFragment::class.java.name) }
        shadowOf(app.packageManager).addOrUpdateActivity(info)
        // the online config names the content SDK's source (kind 1), as ConfigObserver hands it on
        RouteTable.getInstance().pendingSource.value = Resource(0, "", ItemConfig("", "app1"))
        val activity = Host.start(Intent(app, ContainerActivity::class.java)) as ContainerActivity
        val page = activity.supportFragmentManager.fragments.single() as PageFragment
        shadowOf(Looper.getMainLooper()).idle()

        val child = page.childFragmentManager.fragments.single() as NewsMultiFragment
        // curFragment tracks the child the page added, and the empty view stays hidden while a
        // child is shown.
        assertSame(child, page.curFragment)
        assertEquals(View.GONE, page.binding.emptyView.visibility)
        // Polls up to 100 times, 20 ms apart, draining the looper each time until the child has
        // tabs.
        repeat(100) {
            if (child.binding.tabLayout.tabCount == 0) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals(12, child.binding.tabLayout.tabCount)
        // Once the tabs are filled, the loading view is hidden as well.
        assertEquals(View.GONE, page.binding.loadingView.visibility)

        // the config comes again: its page takes the place of the one before
        RouteTable.getInstance().pendingSource.value = Resource(0, "", ItemConfig("", "app1"))
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one child remains after the second config, and it is the page's current one.
        assertSame(page.curFragment, page.childFragmentManager.fragments.single())

        // a config that fails to load shows the empty view in place of a page
        RouteTable.getInstance().pendingSource.value = Resource(1, "", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.binding.emptyView.visibility)
    }
}

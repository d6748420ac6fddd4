package app.chat.presenter

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import app.ad.net.OnlineConfigData
import app.ad.net.SessionManager
import app.ad.sdk.core.net.model.BindingConfig
import app.base.adapter.MultiItemAdapter
import app.chat.presenter.databinding.FragmentListBinding
import app.container.ContainerActivity
import app.cpu.ad.impl.CpuAdItem
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTabsFragmentTest {

    /** Opens the feed's tabs with [config] as the online config; gives the tabs and the first page's rows. */
    private fun open(config: OnlineConfigData, check: (HomeTabsFragment, List<Any>) -> Unit) {
        val app = Host.application()
        val saved = SessionManager.stateSubject.value
        SessionManager.stateSubject.value = config
        try {
            val info = app.packageManager.getActivityInfo(ComponentName(app, ContainerActivity::class.java), 0)
            info.metaData = Bundle().apply { putString("Contain:Fragment", HomeTabsFragment::class.java.name) }
            shadowOf(app.packageManager).addOrUpdateActivity(info)
            val activity = Host.start(Intent(app, ContainerActivity::class.java)) as ContainerActivity
            val tabs = activity.supportFragmentManager.fragments.single() as HomeTabsFragment
            fun rows() = tabs.childFragmentManager.fragments.filterIsInstance<ListFragment>().firstOrNull()
                ?.let { ((it.binding as FragmentListBinding).recyclerView.adapter as MultiItemAdapter?)?.items }.orEmpty()
            repeat(400) {
                if (rows().size < 13) {
                    Thread.sleep(50)
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
            check(tabs, rows())
        } finally {
            SessionManager.stateSubject.value = saved
        }
    }

    @Test
    fun theChannelsOfTheNewsServerShowAsTabsEachWithItsChannelPage() {
        // the online config's message feed names its source by a kind (not the content SDK's): the pages read the news server
        open(OnlineConfigData(msgCfg = BindingConfig(sdkType = "360"))) { tabs, rows ->
            val tabLayout = tabs.binding.tabLayout
            // every channel is active (the active status is a hidden, here empty, text, as the server's channels carry none)
            assertEquals(listOf("Top", "Tech", "Sports", "Local"),
                (0 until tabLayout.tabCount).map { (tabLayout.getTabAt(it)!!.customView as TextView).text.toString() })
            assertEquals(4, tabs.binding.viewPager.adapter!!.itemCount)
            // the first tab's page shows its channel's news from the server
            assertEquals((1..10).map { "Top news $it" }, rows.filterIsInstance<ListItem>().map { it.summary })
        }
    }

    @Test
    fun withoutAKindThePagesShowAPageOfTheContentSdksStories() {
        // no message config: the pages take the content SDK's graph, which counts its own pages from 1, each load
        // taking the next (the SDK refuses the feed's page 0)
        open(OnlineConfigData()) { _, rows ->
            val numbers = rows.filterIsInstance<CpuAdItem>().map { it.summary.toString().substringAfterLast(" story ").toInt() }
            assertEquals(1, numbers.first() % 10)
            assertEquals((numbers.first() until numbers.first() + 10).toList(), numbers)
        }
    }
}

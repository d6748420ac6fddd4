package app.chat.presenter

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import app.container.ContainerActivity
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTabsFragmentTest {

    @Test
    fun theChannelsOfTheNewsServerShowAsTabsEachWithItsChannelPage() {
        val app = Host.application()
        val info = app.packageManager.getActivityInfo(ComponentName(app, ContainerActivity::class.java), 0)
        info.metaData = Bundle().apply { putString("Contain:Fragment", HomeTabsFragment::class.java.name) }
        shadowOf(app.packageManager).addOrUpdateActivity(info)
        val activity = Host.start(Intent(app, ContainerActivity::class.java)) as ContainerActivity
        val tabs = activity.supportFragmentManager.fragments.single() as HomeTabsFragment
        repeat(400) {
            if (tabs.childFragmentManager.fragments.none { it is ListFragment }) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        val tabLayout = tabs.binding.tabLayout
        // every channel is active (the active status is a hidden, here empty, text, as the server's channels carry none)
        assertEquals(listOf("Top", "Tech", "Sports", "Local"),
            (0 until tabLayout.tabCount).map { (tabLayout.getTabAt(it)!!.customView as TextView).text.toString() })
        assertEquals(4, tabs.binding.viewPager.adapter!!.itemCount)
        val page = tabs.childFragmentManager.fragments.filterIsInstance<ListFragment>().first()
        assertTrue(page.isAdded)
    }
}

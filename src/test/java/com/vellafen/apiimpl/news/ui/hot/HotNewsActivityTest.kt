package com.vellafen.apiimpl.news.ui.hot

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.ad.net.OnlineConfigData
import app.ad.net.SessionManager
import app.ad.sdk.core.net.model.BindingConfig
import app.news.model.RequestKey
import app.prirotor.listeners.AdConfigHolder
import app.ui.pagedata.TypedItem
import host.Host
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HotNewsActivityTest {

    @Test
    fun theHotListPageShowsTheChannelItemsOfTheContentSdkWithAnAdSlot() {
        val app = Host.application()
        // the online config's news settings: the content SDK's source (kind 1) and its app id, the app's own ad slots
        // (not the SDK's ads) first after one entry, then after every third
        SessionManager.stateSubject.value = OnlineConfigData(
            msgCfg = BindingConfig(sdkType = "", appId = "app1", useNewsAd = "0", newsFirstAd = "1", newsAdInterval = "3", newsFont = "0")
        )
        val activity = Robolectric.buildActivity(HotNewsActivity::class.java, Intent(app, HotNewsActivity::class.java)).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<AdConfigHolder>().single()
        // the SDK's page comes back on the main thread after the source's background hop
        repeat(100) {
            if (page.adapter.items.isEmpty()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        val items = page.adapter.items
        assertEquals("Channel 1022 story 1", (items[0] as TypedItem).author)
        // an ad slot after the first entry, then after every third
        assertTrue(items[1] is RequestKey)
        assertTrue(items[5] is RequestKey)
        assertTrue(items[4] is TypedItem)
        assertEquals(false, page.binding.refreshLayout.isRefreshing)

        // the first card, a text card, shows the item
        val card = page.binding.recyclerView.getChildAt(0)
        assertEquals("Channel 1022 story 1", card.findViewById<TextView>(R.id.author_text).text.toString())
    }
}

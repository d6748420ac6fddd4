/*
 * Refreshes the hot list by calling HotRefreshWorker's fetchState on the main dispatcher, then has
 * the widget's list factory build its first row and checks the row's text. The factory is created
 * only after the refresh has reported true.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import app.coroutines.core.DispatcherProvider
import app.media.model.Resource
import app.router.fragment.RouteTable
import app.ui.pagedata.ItemConfig
import app.widget.hot.worker.HotRefreshWorker
import host.Host
import kotlinx.coroutines.launch
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HotListServiceTest {

    @Test
    fun aRefreshFillsTheWidgetListWithTheHotItems() {
        val app = Host.application()
        // the online config names the content SDK's source (kind 1) and its app id
        RouteTable.getInstance().pendingSource.value = Resource(0, "", ItemConfig("", "app1"))
        var refreshed: Boolean? = null
        // Launched on the main dispatcher, so the call runs when the main looper is idled next.
        DispatcherProvider.main.launch { refreshed = HotRefreshWorker().fetchState() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, refreshed)

        val factory = HotListService.HotListFactory(app)
        factory.onCreate()
        // getViewAt gives RemoteViews; applying them inflates a real view whose text can be read.
        val row = factory.getViewAt(0)!!.apply(app, FrameLayout(app))
        assertEquals("1Channel 1090 story 1", row.findViewById<TextView>(R.id.vjr).text.toString())
    }
}

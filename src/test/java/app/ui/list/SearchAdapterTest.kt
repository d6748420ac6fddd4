package app.ui.list

import android.os.Looper
import android.widget.Filter
import app.data.store.ItemStore
import app.module.location.picker.city.model.City
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchAdapterTest {

    @Test
    fun aBlankSearchShowsNoCitiesWithoutAskingTheDatabase() {
        val app = Host.application()
        val adapter = SearchAdapter(app, listOf(City().apply { name = "Hangzhou" }), ItemStore(app, null))
        var done = false
        adapter.filter.filter("  ", Filter.FilterListener { done = true })
        val deadline = System.currentTimeMillis() + 20_000
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, done)
        assertEquals(0, adapter.count)
    }
}

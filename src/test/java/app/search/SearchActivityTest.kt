package app.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.children
import app.common.cache.CacheManager
import app.search.ui.SearchFragment
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import host.Host
import kotlinx.coroutines.runBlocking
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @Test
    fun theSearchPageShowsTheCachedHotWordsAndATapOnOneShowsItsResultPageWhoseToolbarLeadsBack() {
        val app = Host.application()
        runBlocking { CacheManager.getInstance().putCache("", """[{"keyword":"weather"}]""") } // the hot words' cache key is hidden (empty here)
        val activity = Host.start(Intent(app, SearchActivity::class.java)) as SearchActivity
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as SearchFragment
        val deadline = System.currentTimeMillis() + 20_000
        while (page.binding.hotList.childCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val word = page.binding.hotList.getChildAt(0)
        assertEquals("weather", word.findViewById<TextView>(R.id.item_text).text.toString())

        word.findViewById<View>(R.id.item_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val result = activity.supportFragmentManager.findFragmentById(android.R.id.content) as SearchResultFragment
        // the search address's prefix is a hidden string (empty here): the page loads the keyword that was searched
        assertEquals("weather", shadowOf(result.binding.webView).lastLoadedUrl)

        // nothing to go back to in the web view: the toolbar's back button shows the first page again
        result.binding.toolbar.children.first { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is SearchFragment)
    }
}

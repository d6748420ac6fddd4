package app.search

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.search.ui.SearchViewModel
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Stands for the search page's first page (the input page, not in the tree), named by the manifest meta-data. */
class InputPage : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context)
}

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @Test
    fun aSearchShowsItsResultPageWhoseToolbarLeadsBack() {
        val app = Host.application()
        val info = app.packageManager.getActivityInfo(ComponentName(app, SearchActivity::class.java), PackageManager.GET_META_DATA)
        info.metaData = Bundle().apply { putString("Contain:Fragment", InputPage::class.java.name) }
        shadowOf(app.packageManager).addOrUpdateActivity(info)
        val activity = Host.start(Intent(app, SearchActivity::class.java)) as SearchActivity
        assertFalse(activity.isFinishing)

        ViewModelProvider(activity)[SearchViewModel::class.java].search("weather", activity)
        shadowOf(Looper.getMainLooper()).idle()
        val result = activity.supportFragmentManager.findFragmentById(android.R.id.content) as SearchResultFragment
        // the search address's prefix is a hidden string (empty here): the page loads the keyword that was searched
        assertEquals("weather", shadowOf(result.binding.webView).lastLoadedUrl)

        // nothing to go back to in the web view: the toolbar's back button shows the first page again
        result.binding.toolbar.children.first { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is InputPage)
    }
}

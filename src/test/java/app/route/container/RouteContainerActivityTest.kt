/*
 * Tests the route containers, each started with a route path and extras. A container looks the
 * path up in the router and adds the routed fragment, which receives the intent's "word" extra as
 * its argument. RouteContainerActivity puts the page straight into android.R.id.content.
 * ContainerTitleActivity puts it into its own container under a title bar. A missing path makes
 * the container finish. RoutedPage exists so the test can read that argument back from the page's
 * view.
 */
package app.route.container

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.container.ContainerTitleActivity
import com.alibaba.android.arouter.core.TestRoutes
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A page that a container opens by its route; shows the argument it was handed. */
class RoutedPage : Fragment() {
    /**
     * Returns a bare TextView, whose text is null when there are no arguments or no "word" entry.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = arguments?.getString("word") }
}

@RunWith(RobolectricTestRunner::class)
class RouteContainerActivityTest {

    /**
     * Each call registers "/test/page" as a fragment route to RoutedPage and then builds the
     * intent. A null path leaves the route extra out, so the container has nothing to open.
     */
    private fun intent(activity: Class<*>, path: String?): Intent {
        val app = Host.application()
        TestRoutes.add(RouteMeta.build(RouteType.FRAGMENT, RoutedPage::class.java, "/test/page", "test", -1, Int.MIN_VALUE))
        // the extra key of the route path is a hidden string, empty here
        return Intent(app, activity).apply { if (path != null) putExtra("", path); putExtra("word", "hello") }
    }

    @Test
    fun opensTheRoutedPageWithItsArguments() {
        val activity = Host.start(intent(RouteContainerActivity::class.java, "/test/page"))
        val page = activity as RouteContainerActivity
        val fragment = page.supportFragmentManager.fragments.single()
        assertTrue(fragment is RoutedPage)
        assertEquals("hello", (fragment.view as TextView).text.toString())
        // Checking the parent's id shows where the container placed the page.
        assertEquals(android.R.id.content, (fragment.view!!.parent as View).id)
    }

    @Test
    fun titleContainerPutsThePageUnderItsTitleBar() {
        val activity = Host.start(intent(ContainerTitleActivity::class.java, "/test/page")) as ContainerTitleActivity
        // The title is set after start-up, and the toolbar assertion below shows it follows the
        // activity's title.
        activity.title = "Page title"
        val fragment = activity.supportFragmentManager.fragments.single()
        assertEquals(activity.viewBinding.container.id, (fragment.view!!.parent as View).id)
        assertEquals("Page title", activity.viewBinding.titleBar.toolbar.title.toString())
    }

    @Test
    fun closesWithoutARoute() {
        val activity = Host.start(intent(RouteContainerActivity::class.java, null))
        // Checks isFinishing rather than destruction: the container asks to finish during its own
        // start.
        assertTrue(activity.isFinishing)
    }
}

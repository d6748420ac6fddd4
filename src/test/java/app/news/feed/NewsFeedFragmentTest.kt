/*
 * Checks that NewsFeedFragment, hosted by ContainerActivity, starts the content SDK and embeds its
 * news page. ContainerActivity takes the fragment class from its activity meta-data. The test
 * therefore rewrites that entry in Robolectric's package manager before the start. It sets the
 * pending news source first, as the online config would.
 */
package app.news.feed

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.container.ContainerActivity
import app.media.model.Resource
import app.router.fragment.RouteTable
import app.ui.pagedata.ItemConfig
import com.bytedance.sdk.dp.DPSdk
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsFeedFragmentTest {

    @Test
    fun theFeedPageStartsTheContentSdkAndShowsItsNewsPage() {
        val app = Host.application()
        // the online config hands on the content SDK's setting (its prefix) with the news config
        RouteTable.getInstance().pendingSource.value = Resource(0, "", ItemConfig("", "app1").apply { prefix = "dp" })
        val info = app.packageManager.getActivityInfo(ComponentName(app, ContainerActivity::class.java), 0)
        // The Contain:Fragment key names the fragment class the container creates.
        info.metaData = Bundle().apply { putString("Contain:Fragment", NewsFeedFragment::class.java.name) }
        shadowOf(app.packageManager).addOrUpdateActivity(info)
        val activity = Host.start(Intent(app, ContainerActivity::class.java)) as ContainerActivity
        val page = activity.supportFragmentManager.fragments.single() as NewsFeedFragment
        // The SDK's news page is the only child fragment, and the placeholder is hidden once that
        // page is in place.
        assertTrue(page.childFragmentManager.fragments.single() is DPSdk.NewsPage)
        assertEquals(View.GONE, page.binding.placeholder.visibility)
    }
}

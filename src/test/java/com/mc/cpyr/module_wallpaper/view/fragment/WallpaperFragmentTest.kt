/*
 * Robolectric tests for the wallpaper page. The fake image server holds three wallpapers in two
 * types, and the page is opened in a route container through a test route. The helper waits for at
 * least two tabs before making the activity visible, then returns the page and its gallery lists
 * keyed by argument. The first test checks tab order and each list's order; the second cuts the
 * network and checks that a tap on a wallpaper yields one toast.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.image.model.ImageItem
import app.route.container.RouteContainerActivity
import app.ui.gallery.GalleryFragment
import com.alibaba.android.arouter.core.TestRoutes
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import host.Host
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import server.ImageServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WallpaperFragmentTest {

    /**
     * ImageItem takes imgSort first and typeSort second; the name also forms the file URL.
     */
    private fun wallpaper(name: String, type: String, typeSort: String, imgSort: String) =
        ImageItem(imgSort, typeSort, name, type, "file:///$name.jpg", "", "1", "3", "4")

    /** Opens the page with the server's wallpapers; answers its list pages by type. */
    private fun openWallpapers(): Pair<WallpaperFragment, Map<String?, GalleryFragment>> {
        val app = Host.application()
        // sea has typeSort 1 and sky has 2, so the sea tab comes first; within sky, moon (imgSort
        // 1) comes before cloud (imgSort 2).
        ImageServer.wallpapers = listOf(
            wallpaper("cloud", "sky", "2", "2"), wallpaper("moon", "sky", "2", "1"), wallpaper("wave", "sea", "1", "1")
        )
        // the page's tab opens it by a hidden route path; here the test's own path stands for it
        TestRoutes.add(RouteMeta.build(RouteType.FRAGMENT, WallpaperFragment::class.java, "/test/wallpapers", "test", -1, Int.MIN_VALUE))
        val intent = Intent(app, RouteContainerActivity::class.java).putExtra("", "/test/wallpapers")
        // The lifecycle is driven step by step and visible() is held back until the tabs exist.
        val controller = Robolectric.buildActivity(RouteContainerActivity::class.java, intent).create().start().postCreate(null).resume()
        val page = (controller.get() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<WallpaperFragment>().single()
        val deadline = System.currentTimeMillis() + 20000
        // The loop polls until two tabs exist or 20 seconds pass, idling the main looper so the
        // server's answer can post back.
        while (page.requireBinding().tabLayout.tabCount < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        controller.visible()
        shadowOf(Looper.getMainLooper()).idle()
        // The lists are keyed by their argument string, which the asserts below read as the type
        // name.
        return page to page.childFragmentManager.fragments.filterIsInstance<GalleryFragment>()
            .associateBy { it.requireArguments().getString("") }
    }

    @Test
    fun theServersWallpaperTypesBecomeTabsWithTheirWallpapers() {
        val (page, lists) = openWallpapers()

        val tabs = page.requireBinding().tabLayout
        // Reading the labels by tab index checks their order as well as which labels there are.
        assertEquals(listOf("sea", "sky"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Only rows that the RecyclerView has laid out as children are read.
        val names = lists.mapValues { (_, list) ->
            val recycler = list.requireBinding().recyclerView
            (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.hf9).text.toString() }
        }
        assertEquals(listOf("wave"), names["sea"])
        assertEquals(listOf("moon", "cloud"), names["sky"])
    }

    @Test
    fun offlineATapOnAWallpaperOnlyTellsSo() {
        val (_, lists) = openWallpapers()
        val connectivity = Host.application().getSystemService(ConnectivityManager::class.java)!!
        // The active network gets capabilities with none set, so it has no internet. The lists
        // have already loaded, so only the tap meets the offline state.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())

        lists.getValue("sea").requireBinding().recyclerView.getChildAt(0).findViewById<android.view.View>(R.id.ad).performClick()

        // A count of exactly one also fails if the tap shows its toast twice.
        assertEquals(1, ShadowToast.shownToastCount())
    }
}

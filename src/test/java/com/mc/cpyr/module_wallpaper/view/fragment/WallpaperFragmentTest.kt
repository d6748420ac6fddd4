package com.mc.cpyr.module_wallpaper.view.fragment

import android.content.Intent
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
import server.ImageServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WallpaperFragmentTest {

    private fun wallpaper(name: String, type: String, typeSort: String, imgSort: String) =
        ImageItem(imgSort, typeSort, name, type, "file:///$name.jpg", "", "1", "3", "4")

    @Test
    fun theServersWallpaperTypesBecomeTabsWithTheirWallpapers() {
        val app = Host.application()
        ImageServer.wallpapers = listOf(
            wallpaper("cloud", "sky", "2", "2"), wallpaper("moon", "sky", "2", "1"), wallpaper("wave", "sea", "1", "1")
        )
        // the page's tab opens it by a hidden route path; here the test's own path stands for it
        TestRoutes.add(RouteMeta.build(RouteType.FRAGMENT, WallpaperFragment::class.java, "/test/wallpapers", "test", -1, Int.MIN_VALUE))
        val intent = Intent(app, RouteContainerActivity::class.java).putExtra("", "/test/wallpapers")
        val controller = Robolectric.buildActivity(RouteContainerActivity::class.java, intent).create().start().postCreate(null).resume()
        val activity = controller.get() as FragmentActivity
        val page = activity.supportFragmentManager.fragments.filterIsInstance<WallpaperFragment>().single()
        val tabs = page.requireBinding().tabLayout
        val deadline = System.currentTimeMillis() + 5000
        while (tabs.tabCount < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        controller.visible()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("sea", "sky"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val lists = page.childFragmentManager.fragments.filterIsInstance<GalleryFragment>().associate { list ->
            val recycler = list.requireBinding().recyclerView
            list.requireArguments().getString("") to
                (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.hf9).text.toString() }
        }
        assertEquals(listOf("wave"), lists["sea"])
        assertEquals(listOf("moon", "cloud"), lists["sky"])
    }
}

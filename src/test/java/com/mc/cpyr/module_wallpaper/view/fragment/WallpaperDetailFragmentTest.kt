/*
 * Robolectric tests for the wallpaper detail page. Each test puts wallpapers on the fake image
 * server and opens the wallpaper list page in a route container, then waits until its gallery
 * child has loaded the types. It then builds the detail page through its ARouter route with
 * position 0 and that list, and adds it to the same activity. One test serves a blue PNG from a
 * loopback HTTP server and walks through preview, set and the both-screens choice, then reads the
 * lock and system wallpapers back from Robolectric's WallpaperManager shadow. The other scrolls
 * the detail's list and checks that the position and the name follow.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dialog.animation.WallpaperDialogFragment
import app.image.model.ImageItem
import app.route.container.RouteContainerActivity
import app.ui.gallery.GalleryFragment
import com.alibaba.android.arouter.core.TestRoutes
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_wallpaper.dialog.WallpaperFullFragment
import com.sun.net.httpserver.HttpServer
import host.Host
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ImageServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WallpaperDetailFragmentTest {

    /**
     * Steps the main looper 50 ms at a time and sleeps 20 ms so work on other threads can post
     * back, until done holds or 20 seconds pass; a timeout returns silently, so it is the asserts
     * after the call that fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Opens the list of the server's [names] (pictures of one type) and, as its tap on the first would, the detail page. */
    private fun openDetail(url: String, vararg names: String): Pair<FragmentActivity, WallpaperDetailFragment> {
        val app = Host.application()
        // the picture type's name is hidden (empty here): a wallpaper of that file type is a picture
        ImageServer.wallpapers = names.mapIndexed { i, name -> ImageItem("${i + 1}", "1", name, "sea", url, url, "", "3", "4") }
        // The route container finds WallpaperFragment through this test path, which the intent
        // extra below carries.
        TestRoutes.add(RouteMeta.build(RouteType.FRAGMENT, WallpaperFragment::class.java, "/test/wallpapers", "test", -1, Int.MIN_VALUE))
        val intent = Intent(app, RouteContainerActivity::class.java).putExtra("", "/test/wallpapers")
        val activity = Robolectric.buildActivity(RouteContainerActivity::class.java, intent).setup().get() as FragmentActivity
        // single() fails the test unless the container holds exactly one WallpaperFragment.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<WallpaperFragment>().single()
        // The wait ends once any gallery child has a non-null types value, that is, once the
        // server's answer has reached a list.
        idleUntil { page.childFragmentManager.fragments.filterIsInstance<GalleryFragment>().any { it.fragmentViewModel.types.value != null } }
        val list = page.childFragmentManager.fragments.filterIsInstance<GalleryFragment>().single()

        // a tap on the list's first wallpaper: the detail page by its route, with the list and the position
        val detail = ARouter.getInstance().build("/wallpaper/detail").withInt("", 0)
            .withParcelableArrayList("", ArrayList(list.fragmentViewModel.types.value!!.map { it as Parcelable }))
            .navigation() as WallpaperDetailFragment
        // commitNow attaches the detail at once, and the idle after it runs the main-thread work
        // that attaching posted before the caller reads views.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, detail).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to detail
    }

    @Test
    fun aWallpaperOpenedFromTheListIsSetOnBothScreens() {
        // the wallpaper's picture, served over HTTP as the app's picture host would
        val picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // An 8×8 bitmap filled with blue and encoded as PNG decodes back to blue pixels, which is
        // what the final asserts look for.
        val png = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Port 0 lets the system pick a free loopback port; the URL below reads host and port back
        // from pictures.address.
        val pictures = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Every path gets the same PNG, with its exact byte count sent as the content length.
        pictures.createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        pictures.start()
        // The finally block stops the server even when an assert fails.
        try {
            // There is only one wallpaper, wave, so position 0 is wave and its label must read
            // wave.
            val (activity, detail) = openDetail("http://${pictures.address.hostString}:${pictures.address.port}/sea.png", "wave")
            assertEquals("wave", detail.requireBinding().tvName.text.toString())

            // preview: the picture full screen, fetched whole
            detail.requireBinding().btnPreview.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The preview page is looked up in the activity's manager, next to the detail, not in
            // the detail's child manager.
            val full = activity.supportFragmentManager.fragments.filterIsInstance<WallpaperFullFragment>().single()
            // The set button is pressed only after the bitmap view model holds the fetched
            // picture.
            idleUntil { detail.bitmapViewModel.bitmaps.value != null }

            // set it: the choice of screens, "both"
            full.requireView().findViewById<View>(R.id.wallpaper_full_set).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val choice = activity.supportFragmentManager.fragments.filterIsInstance<WallpaperDialogFragment>().single()
            choice.requireView().findViewById<View>(R.id.am4).performClick()

            // The shadow keeps one bitmap per flag, so a blue pixel at (1, 1) under both FLAG_LOCK
            // and FLAG_SYSTEM shows that the served picture was set on each screen.
            val manager = shadowOf(WallpaperManager.getInstance(activity))
            assertEquals(Color.BLUE, manager.getBitmap(WallpaperManager.FLAG_LOCK)!!.getPixel(1, 1))
            assertEquals(Color.BLUE, manager.getBitmap(WallpaperManager.FLAG_SYSTEM)!!.getPixel(1, 1))
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            pictures.stop(0)
        }
    }

    @Test
    fun aSwipeMakesTheNextWallpaperTheCurrentOne() {
        // No HTTP server is started here: this test reads only the position and the name label.
        val (_, detail) = openDetail("file:///sea.png", "wave", "cloud")

        // Position 1 is cloud. The scroll is animated, so the test waits for currentPosition to
        // change rather than reading it at once.
        detail.requireBinding().rvWallpaper.smoothScrollToPosition(1)
        idleUntil { detail.currentPosition == 1 }

        assertEquals(1, detail.currentPosition)
        assertEquals("cloud", detail.requireBinding().tvName.text.toString())
    }
}

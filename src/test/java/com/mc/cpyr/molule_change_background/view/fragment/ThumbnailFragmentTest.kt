/*
 * Robolectric test that opens the thumbnail page by its route for the category nature, while the
 * fake server holds two nature templates and one city template. It waits for the page's view model
 * results, then checks the name label and that only nature's templates arrive, sorted by image
 * sort.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.os.Looper
import androidx.fragment.app.Fragment
import app.image.model.ImageCategory
import com.alibaba.android.arouter.launcher.ARouter
import core.framework.ui.base.page.host.PageHostActivity
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ImageServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThumbnailFragmentTest {

    /**
     * Every template shares typeSort 1, so only the type and imgSort tell them apart.
     */
    private fun template(name: String, type: String, imgSort: String) =
        ImageCategory(imgSort, "1", name, type, "file:///$name.jpg", null, "3", "1")

    @Test
    fun thePageSortsTheServersTemplatesOfItsCategory() {
        Host.application()
        // sea has imgSort 2 and hill has 1, so the sorted result is hill then sea; cafe is a city
        // template and must be left out.
        ImageServer.images = listOf(template("sea", "nature", "2"), template("cafe", "city", "1"), template("hill", "nature", "1"))
        val activity = Robolectric.buildActivity(PageHostActivity::class.java).setup().get()
        // the argument key is a hidden string (empty here): the category's name is the one argument
        val page = ARouter.getInstance().build("/change/background/thumbnail").withString("", "nature")
            .navigation() as ThumbnailFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page as Fragment).commitNow()
        // The results are read straight from the view model's live data, not from the page's
        // views.
        val records = page.thirdViewModelLazy.value.resultsLiveData
        val deadline = System.currentTimeMillis() + 20000
        // The loop polls until the results are non-null or 20 seconds pass.
        while (records.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }

        assertEquals("nature", page.requireBinding().nameText.text.toString())
        assertEquals(listOf("hill", "sea"), records.value!!.map { it.cameraId })
    }
}

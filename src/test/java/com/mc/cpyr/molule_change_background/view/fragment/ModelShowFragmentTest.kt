/*
 * Robolectric test for the template viewer: it builds the viewer by its route with two FaceRecords
 * and adds it to a PageHostActivity. It then checks that the title shows the first template's name
 * and the pager holds both, and that moving the pager to 1 switches the title to the second.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.os.Looper
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.camera.face.result.FaceRecord
import com.alibaba.android.arouter.launcher.ARouter
import core.framework.ui.base.page.host.PageHostActivity
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModelShowFragmentTest {

    /**
     * The name goes into the file URL and into the record field that the title is expected to
     * show.
     */
    private fun template(name: String, sort: String) = FaceRecord("1", sort, "file:///$name.jpg", name, "3", "1", 100, 133)

    @Test
    fun theViewerShowsTheChosenTemplatesNameAndFollowsTheSwipe() {
        // The result is unused: the call runs for what it sets up before the activity is built.
        Host.application()
        val activity = Robolectric.buildActivity(PageHostActivity::class.java).setup().get()
        // the argument keys are hidden strings (empty here): the list is the one argument
        val page = ARouter.getInstance().build("/change/background/model/show")
            .withParcelableArrayList("", arrayListOf<Parcelable>(template("beach", "1"), template("forest", "2")))
            .navigation() as ModelShowFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page as Fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = page.requireBinding()
        assertEquals("beach", binding.titleText.text.toString())
        assertEquals(2, binding.pager.adapter!!.itemCount)
        // Setting currentItem posts the page change to the main looper, and idle() runs it before
        // the title is read again.
        binding.pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("forest", binding.titleText.text.toString())
    }
}

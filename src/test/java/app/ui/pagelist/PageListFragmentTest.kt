package app.ui.pagelist

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.model.ImageCategory
import core.framework.ui.base.page.host.PageHostActivity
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
class PageListFragmentTest {

    private fun template(sort: String, type: String, name: String) =
        ImageCategory(sort, "1", name, type, "/templates/$name.jpg", null, "12", "3")

    @Test
    fun theTabPageListsTheTemplatesOfItsCategoryInOrder() {
        Host.application()
        // the home's template list, as the config server gives it to the home's view model
        ImageServer.images = listOf(template("2", "hair", "curls"), template("1", "face", "smile"), template("1", "hair", "bob"))
        // the app's page host, as the home's route container is
        val activity = Robolectric.buildActivity(PageHostActivity::class.java).setup().get()
        // the home's tab factory (FragmentListObserver) hands the category and the tab's index under two hidden keys,
        // both empty here, so the index overwrites the category: the page is given its category alone
        val page = PageListFragment().apply { arguments = Bundle().apply { putString("", "hair") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.q91)
        val deadline = System.currentTimeMillis() + 20000
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the list's layout comes with the next frame
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(listOf("bob", "curls"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.mqf).text.toString() })
    }
}

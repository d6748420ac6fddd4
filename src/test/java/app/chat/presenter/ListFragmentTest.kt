/*
 * Builds one channel's list page by hand, using a feed repository for "tech", and attaches it to a
 * bare activity. It then pumps the main looper until thirteen rows appear and checks the row
 * layout: ten news items, ad slots at positions 2 and 6, and a load-more footer that has not
 * failed. It also checks that the first row binds its title once the list is laid out, and that
 * detaching the page drops the view model's list observers.
 */
package app.chat.presenter

import ad.slot.AdSlot
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.base.adapter.MultiItemAdapter
import app.chat.presenter.databinding.FragmentListBinding
import base.ui.fragment.ActivityProvider
import host.Host
import loadmore.model.LoadMoreFooter
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListFragmentTest {

    @Test
    fun aChannelsPageShowsTheServersNewsWithAdRowsAtTwoAndSixAndTheFooter() {
        Host.application()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // a channel's page as its graph hands it over (the component's inject: the view model's factory and the presenter)
        val page = ListFragment().apply {
            viewModelFactory = ListFragment.ViewModelFactory(FeedRepository("tech"), StatusReporter(), ActivityProvider(activity))
            presenter = StatusReporter()
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val binding = page.binding as FragmentListBinding
        val adapter = binding.recyclerView.adapter as MultiItemAdapter
        // Polls up to 400 times, sleeping 25 ms and draining the main looper each time, until 13
        // rows exist (10 news, 2 ads, 1 footer). It sleeps only while rows are missing, so a slow
        // load waits at most about 10 seconds.
        repeat(400) {
            if (adapter.itemCount < 13) {
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        val rows = adapter.items
        assertEquals(13, rows.size)
        // With ads at 2 and 6, the news rows fill indices 0–1, 3–5 and 7–11, and the footer is at
        // 12.
        assertEquals(listOf(2, 6), rows.indices.filter { rows[it] is AdSlot })
        assertEquals((1..10).map { "Tech news $it" }, rows.filterIsInstance<ListItem>().map { it.summary })
        assertFalse((rows.last() as LoadMoreFooter).failed)
        assertFalse(binding.refreshStateViews.isRefreshing)

        // The list is only measured and laid out on request here, so this is what makes the
        // RecyclerView create and bind view holders; without it,
        // findViewHolderForAdapterPosition(0) finds nothing.
        binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        binding.recyclerView.layout(0, 0, 480, 1600)
        val first = binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Tech news 1", first.findViewById<TextView>(R.id.title).text.toString())

        // the page's view goes (another page takes its place): its list observers go with it
        activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
        assertFalse(page.viewModel.itemsSubject.hasObservers())
    }
}

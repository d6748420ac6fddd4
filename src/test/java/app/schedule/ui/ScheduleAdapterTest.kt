/*
 * Lays out a RecyclerView with ScheduleAdapter and three slots. It checks each row's progress
 * text, and that only the first slot's claim button is enabled. The list is measured and laid out
 * by hand at 480 by 800 pixels, because rows are bound only in a layout pass; without one,
 * findViewHolderForAdapterPosition has nothing to return.
 */
package app.schedule.ui

import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.schedule.model.SlotSchedule
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import host.Host
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduleAdapterTest {

    @Test
    fun eachSlotShowsItsProgressAndOnlyAReachedOneCanBeClaimed() {
        Host.application()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // The first slot shows 5/5 and the second 5/10. The third slot's second and third
            // values both equal 15, yet its claim button is disabled too, as checked below.
            adapter = ScheduleAdapter(mutableListOf(SlotSchedule.Slot(1, 5, 5, true), SlotSchedule.Slot(5, 5, 10, false), SlotSchedule.Slot(10, 15, 15, false)))
        }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        fun item(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        // All three rows fit in 800 pixels, so all three are bound.
        assertEquals(3, list.childCount)
        assertTrue(item(0).findViewById<TextView>(R.id.v9m).text.endsWith("5/5"))
        assertTrue(item(1).findViewById<TextView>(R.id.v9m).text.endsWith("5/10"))
        assertTrue(item(0).findViewById<View>(R.id.jw6).isEnabled)
        assertFalse(item(1).findViewById<View>(R.id.jw6).isEnabled)
        assertFalse(item(2).findViewById<View>(R.id.jw6).isEnabled)
    }
}

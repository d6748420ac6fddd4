/*
 * Creates the clock view model through a bare ViewModelProvider, so clearing its store runs the
 * model's clearing step. It checks that the time is filled on creation and that a broadcast moves
 * the calendar forward. Once the store is cleared, a further broadcast leaves the calendar
 * unchanged.
 */
package app.clock.widget

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClockWidgetTest {

    @Test
    fun showsTheTimeAndRefreshesItOnTheClockBroadcastUntilCleared() {
        val store = ViewModelStore()
        val clock = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[ClockWidget::class.java]
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(clock.timeText.value)
        val first = clock.calendarHolder.value!!.timeInMillis
        assertTrue(Math.abs(System.currentTimeMillis() - first) < 60_000)

        val app = RuntimeEnvironment.getApplication()
        // The 5 ms pause gives the next reading a later millisecond timestamp, so second > first
        // can hold.
        Thread.sleep(5)
        app.sendBroadcast(Intent(""))
        shadowOf(Looper.getMainLooper()).idle()
        val second = clock.calendarHolder.value!!.timeInMillis
        assertTrue(second > first)

        store.clear()
        Thread.sleep(5)
        app.sendBroadcast(Intent(""))
        shadowOf(Looper.getMainLooper()).idle()
        // After the clear, the calendar keeps its last reading even though time has passed.
        assertEquals(second, clock.calendarHolder.value!!.timeInMillis)
    }
}

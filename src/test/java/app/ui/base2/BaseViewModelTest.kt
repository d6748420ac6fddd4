/*
 * Checks how BaseViewModel.launch reports a task's end through uiEvents. A thrown exception
 * becomes a MessageEvent carrying its message. A cancellation goes to the onCancel callback and
 * leaves LoadingEndEvent as the last event.
 */
package app.ui.base2

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    @Test
    fun aFailedTaskTellsItsMessageAndACancelledOneItsCanceller() {
        val model = BaseViewModel()
        model.launch { throw IllegalStateException("no network") }
        // Idling the main looper lets the launched task finish and post its event before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("no network", (model.uiEvents.value as MessageEvent).message)

        var cancelled: Throwable? = null
        model.launch(onCancel = { cancelled = it }) { throw java.util.concurrent.CancellationException("stop") }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cancelled is java.util.concurrent.CancellationException)
        assertEquals(LoadingEndEvent, model.uiEvents.value)
    }
}

/*
 * Shows MessageDialogFragment2 twice, each time in a new activity, and adds every result its
 * showForResult stream emits to one shared list. The purchase button gives BUTTON_NEUTRAL and the
 * cancel button gives BUTTON_POSITIVE. The list order shows that the first dialog's result arrives
 * before the second's.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageDialogFragment2Test {

    /**
     * Each call builds a new activity, so the two dialogs share nothing but the results list.
     */
    private fun show(results: MutableList<Int>): MessageDialogFragment2 {
        Host.application()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = MessageDialogFragment2.newInstance("title", "message")
        // The subscription is made before the looper is idled, so no result emitted during showing
        // is missed.
        dialog.showForResult(activity.supportFragmentManager, "message").subscribe { results += it }
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun theDialogShowsItsTextAndEachButtonGivesItsResult() {
        val results = mutableListOf<Int>()
        val first = show(results)
        // Both argument keys are hidden (empty) strings, so the second text is what both read.
        assertEquals("message", first.binding.cameraController.text.toString())
        first.binding.btnPurchase.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        show(results).binding.btnCancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE), results)
    }
}

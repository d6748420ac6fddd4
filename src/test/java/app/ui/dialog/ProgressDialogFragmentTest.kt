/*
 * Checks ProgressDialogFragment's behaviour. Its spinner uses an AdPriorityQueue drawable, and a
 * back key is consumed without closing the dialog. Each button removes the dialog and emits a
 * result. Two dialogs feed one list, so the expected order is purchase's BUTTON_NEGATIVE followed
 * by cancel's BUTTON_POSITIVE.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.os.Looper
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import app.widget.progress.drawable.spinner.indeterminate.AdPriorityQueue
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProgressDialogFragmentTest {

    private fun show(results: MutableList<Int>): ProgressDialogFragment {
        Host.application()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ProgressDialogFragment()
        dialog.showForResult(activity.supportFragmentManager, "progress").subscribe { results += it }
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun theDialogSpinsUntilABackKeyCannotCloseItAndEachButtonGivesItsResult() {
        val results = mutableListOf<Int>()
        val first = show(results)
        assertTrue(first.binding.pb.indeterminateDrawable is AdPriorityQueue)
        val back = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
        // A true return shows the key was handled. The dialog still showing after the looper runs
        // shows that handling it did not dismiss the dialog.
        assertTrue(first.requireDialog().dispatchKeyEvent(back))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.requireDialog().isShowing)
        first.binding.btnPurchase.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // isAdded being false shows the click removed the fragment itself, not only its dialog
        // window.
        assertFalse(first.isAdded)

        show(results).binding.btnCancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE), results)
    }
}

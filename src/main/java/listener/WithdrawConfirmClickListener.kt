/*
 * Handles the withdraw-cash confirm click by logging an event and closing the dialog with a plain
 * dismiss.
 */
package listener

import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import oO00OO00.o0O00o.ooOo0Oo_2
import oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo
import app.cache.mapping.EventDispatcher

class WithdrawConfirmClickListener(private val dialog: WithdrawCashDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        // The text comes from ooOo0Oo_2.ooOooO0O and is compared with the confirm button's current
        // label.
        val confirmText = ooOo0Oo_2.ooOooO0O(byteArrayOf(), 124)
        // The comparison result is not used; the dialog always closes
        confirmText == dialog.binding.confirmButton.text
        EventDispatcher.log(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 158))
        dialog.dismiss()
    }
}

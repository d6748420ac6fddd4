/*
 * Logs an event, then closes the money-task dialog with a plain dismiss when its close view is
 * clicked.
 */
package listener

import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo
import app.cache.mapping.EventDispatcher

class MoneyTaskCloseClickListener(private val dialog: MoneyTaskDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        EventDispatcher.log(ooO0o0Oo.ooO0o0Oo(byteArrayOf(),154))
        // No result is set here, unlike the red-packet close paths, which set -2.
        dialog.dismiss()
    }
}

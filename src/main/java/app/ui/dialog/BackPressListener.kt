package app.ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent

// Consumes the back key so it cannot close the dialog.
class BackPressListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return false
    }
}

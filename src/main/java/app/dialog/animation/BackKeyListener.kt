package app.dialog.animation

import android.content.DialogInterface
import android.view.KeyEvent

// Consumes the back key so the dialog stays open
class BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}

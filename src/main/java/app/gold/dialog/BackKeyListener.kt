/*
 * Blocks the back key for a dialog: onKey reports the back key as consumed and leaves every other
 * key unhandled.
 */
package app.gold.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * 屏蔽返回键
 * 按下返回键时返回 true，代表拦截返回事件
 */
class BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}

/*
 * Toggles the soft keyboard through InputMethodManager when a matching result code arrives.
 */
package app.cache

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager
import common.text.StringDecoder

class KeyboardToggleReceiver(handler: Handler?) : ResultReceiver(handler) {
    // Toggles the soft keyboard for result codes 1 and 3.
    public override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        if (resultCode == 1 || resultCode == 3) {
            // If getSystemService returns null, this non-null cast throws instead of returning.
            val imm = AppContext.context
                .getSystemService(StringDecoder.decode(byteArrayOf(), 224)) as InputMethodManager
            imm.toggleSoftInput(0, 0)
        }
    }
}

/*
 * Touch interceptor for PopupMenuWindow that logs and dismisses the popup when a touch lands
 * outside it.
 */
package wallpaper.popup

import android.util.Log
import android.view.MotionEvent
import android.view.View
import app.core.text.codec.impl.TextDecoder
import shared.strings.StringDecoder

class PopupTouchListener(val popup: PopupMenuWindow) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // A null event has a null action, so it falls through without dismissing.
        if(event?.action == MotionEvent.ACTION_OUTSIDE) {
            Log.i(StringDecoder.decode(byteArrayOf(), 166), TextDecoder.decode(byteArrayOf(), 247))
            popup.dismiss()
        }
        // Returning false leaves every event, including the outside one, to the popup's normal
        // handling.
        return false
    }
}

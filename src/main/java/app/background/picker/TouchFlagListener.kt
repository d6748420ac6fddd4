/*
 * Sets the host's pending-change flag on each touch-down, then returns false so the view still
 * receives and handles the touch.
 */
package app.background.picker

import android.view.MotionEvent
import android.view.View
import app.background.edit.BackgroundEditActivity

class TouchFlagListener(private val host: BackgroundEditActivity) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            host.hasPendingChange = true
        }
        return false
    }
}

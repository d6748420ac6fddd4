/*
 * PopupWindow that shows layout_main_bottom, is focusable, and dismisses itself on outside touches
 * through PopupTouchListener.
 */
package wallpaper.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import net.gandroidkuj.ujbctseasy.R

class PopupMenuWindow(val context: Context) : PopupWindow(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_main_bottom, null)
        contentView = view
        setBackgroundDrawable(ColorDrawable())
        // Outside touches reach the interceptor as ACTION_OUTSIDE, and that is the event
        // PopupTouchListener checks before it dismisses the popup.
        isOutsideTouchable = true
        isFocusable = true
        setTouchInterceptor(PopupTouchListener(this))
    }
}

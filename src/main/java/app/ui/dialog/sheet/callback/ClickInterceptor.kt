/*
 * Forwards the view to an optional click listener only when the flag is set; intercept returns
 * true either way.
 */
package app.ui.dialog.sheet.callback

import android.view.View
import ui.sheet.listener.TouchInterceptor

class ClickInterceptor(private val clickListener: View.OnClickListener?) : TouchInterceptor {

    override fun intercept(view: View, flag: Boolean): Boolean {
        if (flag) {
            clickListener?.onClick(view)
        }

        return true
    }

}

/*
 * Routes an intercepted touch to the positive listener when accepted, otherwise to the negative
 * one; intercept returns true in both branches.
 */
package app.ui.dialog.sheet.callback

import android.view.View
import ui.sheet.listener.TouchInterceptor

class DualClickInterceptor(
    private val positiveListener: View.OnClickListener?,
    private val negativeListener: View.OnClickListener?,
): TouchInterceptor {

    override fun intercept(view: View, accepted: Boolean): Boolean {
        if (accepted) {
            positiveListener?.onClick(view)
        } else {
            negativeListener?.onClick(view)
        }

        return true
    }
}

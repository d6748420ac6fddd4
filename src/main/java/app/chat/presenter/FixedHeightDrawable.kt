/*
 * A solid-colour drawable whose intrinsic height is fixed at 2 pixels, whatever its bounds.
 */
package app.chat.presenter

import android.graphics.drawable.ColorDrawable

class FixedHeightDrawable(color: Int) : ColorDrawable(color) {
    override fun getIntrinsicHeight(): Int = 2
}

package app.base.ui.view.widget.drawable.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** A plain filled shape in one colour; its corners are set by the caller. */
class BackgroundDrawable(context: Context?, color: Int) : GradientDrawable() {
    init {
        setColor(color)
    }
}

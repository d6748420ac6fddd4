/*
 * Fills its whole bounds with one rectangle. The one-pixel thickness comes from the intrinsic size
 * along the orientation. The other axis reports -1, which means no intrinsic size.
 */
package app.base.ui.kit.core.widget.divider

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DividerItemDecoration

/** A list divider one pixel thick across the list's [orientation], filled with [color]. */
class DividerDrawable(private val orientation: Int) : Drawable() {
    private val paint = Paint()

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            // invalidateSelf asks the drawable's callback to redraw, so the new colour appears.
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }

    /**
     * With VERTICAL the divider is a row 1 px tall; for HORIZONTAL the height is -1.
     */
    override fun getIntrinsicHeight(): Int = if (orientation == DividerItemDecoration.VERTICAL) 1 else -1

    override fun getIntrinsicWidth(): Int = if (orientation == DividerItemDecoration.HORIZONTAL) 1 else -1

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

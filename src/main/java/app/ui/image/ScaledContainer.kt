/*
 * Scales its first child uniformly so that it fills the available width, but only when
 * hasContentSize holds; otherwise it measures and lays out as a plain FrameLayout. onMeasure sets
 * scale and derives the height from it, and onLayout reuses that scale, so a measure pass must
 * come before layout.
 */
package app.ui.image

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import lib.strings.ByteStringDecoder

class ScaledContainer(context: Context) : FrameLayout(context, null, 0) {

    var contentMode = 0
    var contentWidth = 0
    var contentHeight = 0
    var scale = 1f

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 104)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!hasContentSize()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val child = getChildAt(0) ?: return
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val availableWidth = width - paddingStart - paddingEnd
        // The child keeps its content size; the scale makes it fill the available width.
        scale = availableWidth.toFloat() / contentWidth.toFloat()
        // Example: content of 400x300 with 800 px available gives a scale of 2 and a height of 600
        // plus vertical padding.
        val height = (contentHeight * scale).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(width, height)
        // The child is measured at its unscaled content size; the visual scaling is applied later
        // through scaleX and scaleY.
        child.measure(
            MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (!hasContentSize()) {
            super.onLayout(changed, left, top, right, bottom)
            return
        }
        val child = getChildAt(0) ?: return
        val width = right - left
        val height = bottom - top
        val availableWidth = width - paddingStart - paddingEnd
        val availableHeight = height - paddingTop - paddingBottom
        // Center the unscaled child over the available area.
        val widthDiff = (contentWidth - availableWidth) / 2
        val heightDiff = (contentHeight - availableHeight) / 2
        val childLeft = paddingStart + -widthDiff
        val childRight = width + widthDiff - paddingEnd
        val childTop = paddingTop + -heightDiff
        val childBottom = height + heightDiff - paddingBottom
        child.scaleX = scale
        child.scaleY = scale
        child.layout(childLeft, childTop, childRight, childBottom)
    }

    fun hasContentSize(): Boolean {
        return contentMode == 4 && this.contentWidth > 0 && this.contentHeight > 0
    }
}

/*
 * Spacer view sized to the top system window inset. onApplyWindowInsets copies the system window
 * insets into systemInsets and logs them when ViewTracker allows level 1. It requests a layout if
 * the stored top differs from the measured height, and onMeasure then reports that top as the
 * height. The insets are returned to the caller unchanged.
 */
package com.tz.gg.pipe.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.base.log.EventLogger
import app.text.codec.bytes.impl.ByteStringDecoder
import app.toolkit.android.view.trace.tracker.ViewTracker
import strings.decoding.StringDecoder

class AutoInsetView : View {

    val systemInsets = Rect()

    constructor(context: Context, set: AttributeSet?) : super(context, set, 0)

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Once a nonzero top is stored, later inset dispatches return here and never update
        // systemInsets.
        if (systemInsets.top > 0) {
            return insets
        }
        systemInsets.left = insets.systemWindowInsetLeft
        systemInsets.top = insets.systemWindowInsetTop
        systemInsets.right = insets.systemWindowInsetRight
        systemInsets.bottom = insets.systemWindowInsetBottom
        if (ViewTracker.isLoggable(1)) {
            EventLogger.log(
                    StringDecoder.decode(byteArrayOf(), 3) + systemInsets
                            + ByteStringDecoder.decode(byteArrayOf(), 51) + hashCode()
                            + ByteStringDecoder.decode(byteArrayOf(), 63)
                            + insets.isConsumed
            )
        }
        // For example, a 72px top inset on a view measured at 0 triggers a layout, and after it
        // the view measures 72px with no further request.
        if (systemInsets.top != measuredHeight) {
            requestLayout()
        }
        return insets
    }

    // Width follows the parent; height follows the top system inset.
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(widthSize, systemInsets.top)
    }

    companion object {
        init {
            // Decodes a string when the class loads; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 61)
        }
    }
}

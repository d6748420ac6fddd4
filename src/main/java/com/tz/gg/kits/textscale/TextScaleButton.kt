/*
 * Button whose text size follows a shared zoom scale through an AutoSizeText scaler. The scaler's
 * observer is attached when the view joins a window and removed from ZoomViewModel's zoom scale on
 * detach, and both steps are skipped in layout-editor preview.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import app.ui.autosize.AutoSizeText
import app.util.zoom.ZoomViewModel

class TextScaleButton : AppCompatButton {
    val scaler: AutoSizeText

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        scaler = AutoSizeText(
                this,
                context,
                attrs,
                0
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            scaler.attachObserver()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            ZoomViewModel.instance.zoomScale
                    .removeObserver(scaler.textSizeObserver)
        }
    }

    /**
     * Applies baseTextSize times scaleFactor in sp at once, so 14 at factor 1.5 gives 21sp.
     */
    fun setBaseTextSize(baseTextSize: Float) {
        scaler.baseTextSize = baseTextSize
        scaler.textSizeUnit = TypedValue.COMPLEX_UNIT_SP
        scaler.textView.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                baseTextSize * scaler.scaleFactor
        )
    }

}

/*
 * Text view version of the scaled button, where an AutoSizeText scaler created on every
 * constructor path tracks a shared zoom scale. On each attach and detach the view first logs a
 * pair of decoded strings through Logger. Outside layout-editor preview, attach then hooks up the
 * scaler's observer and detach removes scaler.textSizeObserver from ZoomViewModel's zoom scale, so
 * the two callbacks must stay paired.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.ui.autosize.AutoSizeText
import app.util.log.Logger
import app.util.zoom.ZoomViewModel
import app.text.codec.bytes.impl.ByteStringDecoder
import strings.decoding.StringDecoder

class TextScaleTextView : AppCompatTextView {
    val scaler: AutoSizeText

    /**
     * The shorter constructors chain down to the three-argument one, so scaler is always assigned.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        scaler = AutoSizeText(
                this,
                context,
                attrs,
                defStyleAttr
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.log(
                StringDecoder.decode(byteArrayOf(), 180),
                ByteStringDecoder.decode(byteArrayOf(), 127)
        )
        if (!isInEditMode) {
            scaler.attachObserver()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.log(
                StringDecoder.decode(byteArrayOf(), 26),
                ByteStringDecoder.decode(byteArrayOf(), 242)
        )
        if (!isInEditMode) {
            ZoomViewModel.instance.zoomScale
                    .removeObserver(scaler.textSizeObserver)
        }
    }

    /**
     * Works as in the button: the size becomes baseTextSize times scaleFactor in sp, so 16 at
     * factor 1.25 gives 20sp.
     */
    fun setBaseTextSize(baseTextSize: Float) {
        scaler.baseTextSize = baseTextSize
        scaler.textSizeUnit = TypedValue.COMPLEX_UNIT_SP
        scaler.textView.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                baseTextSize * scaler.scaleFactor
        )
    }

    companion object {
        init {
            // Decodes a string when the class loads; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 9)
        }
    }
}

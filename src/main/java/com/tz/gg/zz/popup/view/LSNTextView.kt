/*
 * Text view that, once built, shows AppConfig's display code joined to 1 or 0 for its flag,
 * coloured by a decoded colour string.
 */
package com.tz.gg.zz.popup.view

import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import app.cache.mapping.AppConfig
import base.text.StringDecoder

class LSNTextView : AppCompatTextView {
    constructor(context: android.content.Context, attrs: android.util.AttributeSet?) : super(
        context,
        attrs,
        0
    ) {
        AppConfig.apply {
            // For example, a displayCode() of 7 with the flag set gives "7-1".
            text = "${displayCode()}-${if (isFlagSet()) 1 else 0}"
            setTextColor(
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 165))
            )
        }
    }
}

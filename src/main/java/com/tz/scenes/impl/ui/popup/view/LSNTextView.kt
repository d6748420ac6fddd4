/*
 * Shows the LsnInfo code, a dash, and then 1 if LsnInfo is enabled or 0 if not. For example, the
 * code A7 with LsnInfo enabled gives A7-1. The text is set only once, at construction.
 */
package com.tz.scenes.impl.ui.popup.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import common.strings.codec.impl.core.StringCodec
import common.base.env.info.LsnInfo

class LSNTextView(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    init {
        text = LsnInfo.code() + "-" + (if (LsnInfo.isEnabled()) 1 else 0)
        setTextColor(Color.parseColor(StringCodec.decode(byteArrayOf(), 128)))// 设置字体颜色
    }
}

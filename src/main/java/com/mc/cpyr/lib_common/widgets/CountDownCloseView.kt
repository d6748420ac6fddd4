/*
 * Shows a countdown text and a close image, reads the countdown length in seconds from an
 * attribute (default 3), and starts a CloseCountDownTimer, which is handed this view, as soon as
 * the view is constructed. The timer ticks every second for countDownSeconds seconds, so the
 * default of 3 runs for 3000 ms.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import net.gandroidkuj.ujbctseasy.R

import shared.text.StringDecoder

import app.log.EventLogger

import app.reward.view.CloseCountDownTimer

class CountDownCloseView @JvmOverloads constructor(context: Context, set: AttributeSet) : ConstraintLayout(context, set, 0){
    var countDownSeconds: Int = 3
    lateinit var textView : AppCompatTextView
    lateinit var closeImage : AppCompatImageView
    var timer: CountDownTimer? = null
    init {
        val inflate = View.inflate(context, R.layout.oa3, this)
        textView = inflate.findViewById(R.id.nxz)
        closeImage = inflate.findViewById(R.id.vyq)
        val array =
            context.obtainStyledAttributes(set, R.styleable.CountDownCloseView)
        countDownSeconds = array.getInteger(0, 3)
        array.recycle()
        // Disabled before the timer starts, and nothing in this class enables it again.
        isEnabled = false
        timer = CloseCountDownTimer(this, countDownSeconds*1000L, 1000L).apply {
            start()
        }

    }

    /**
     * This is a getter, so each read creates a new logger from a decoded tag.
     */
    val log: EventLogger.AdLogger get() = EventLogger.create(StringDecoder.decode(byteArrayOf(), 29))
}

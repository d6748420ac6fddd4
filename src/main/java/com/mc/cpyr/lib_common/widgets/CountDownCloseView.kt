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

import core.framework.kit.base.support.log.EventLogger

import core.common.base.lib.Styleables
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
            context.obtainStyledAttributes(set, Styleables.CountDownCloseView)
        countDownSeconds = array.getInteger(0, 3)
        array.recycle()
        isEnabled = false
        timer = CloseCountDownTimer(this, countDownSeconds*1000L, 1000L).apply {
            start()
        }

    }

    private fun getLog(): EventLogger.Printer = EventLogger.tag(StringDecoder.decode(byteArrayOf(), 29))
}

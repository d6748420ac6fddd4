package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import net.gandroidkuj.ujbctseasy.R

import shared.lifecycle.AdHost

import core.common.base.lib.Styleables
import app.animation.transition.ValueAnimation
import app.reward.view.ObserveLiveDataLambda
import app.decimal.config.Gauge
import core.framework.kit.base.support.log.EventLogger
import app.animation.transition.LifecycleAnimator

import ext.android.view.text.applyTextColor

class MySelfGoldView @JvmOverloads
constructor(context: Context, set: AttributeSet) : ConstraintLayout(context, set, 0) {
    lateinit var myselfTitle: AppCompatTextView
    lateinit var myselfGold: AppCompatTextView
    var color: Int = 0

    init {
        val inflate = inflate(context, R.layout.pgp, this)
        myselfTitle = inflate.findViewById(R.id.mxe)
        myselfGold = inflate.findViewById(R.id.cs_)
        val array =
            context.obtainStyledAttributes(set, Styleables.MySelfGoldView)
        color = array.getColor(0, 0)
        array.recycle()
        myselfTitle.applyTextColor(color)
        myselfGold.applyTextColor(color)

    }

    private fun getLog(): EventLogger.Printer = EventLogger.tag(MySelfGoldView::class.java.simpleName)
    fun setGoldNum(value: Float) {
        // Takes the host tag from this view or the nearest ancestor that has one.
        val adHost =
            (getTag(R.id.rla) as AdHost?) ?: kotlin.run {
                var parent = parent
                var adHost: AdHost? = null
                while (adHost == null && parent is View) {
                    adHost = parent.getTag(R.id.rla) as AdHost?
                    parent = parent.parent
                }
                adHost
            }

        adHost?.apply {
            val animation: LifecycleAnimator = ValueAnimation(this, ObserveLiveDataLambda(this, this@MySelfGoldView, value))
            val current = Gauge.holder.getInstance().currentValue()
            animation.animate(myselfGold, 1000L, current, current + value)
        }
        Gauge.holder.getInstance().addValue(value)
    }
}

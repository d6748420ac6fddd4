/*
 * Displays a title and a gold amount in one text color taken from an attribute. setGoldNum looks
 * for an AdHost tag on this view or an ancestor. When it finds one, it animates the gold text over
 * one second from Gauge's current value up by the given amount. The value is then added to Gauge
 * whether or not a host was found.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import net.gandroidkuj.ujbctseasy.R

import support.live.AdHost

import app.animation.transition.ValueAnimation
import app.reward.view.ObserveLiveDataLambda
import app.decimal.config.Gauge
import app.log.EventLogger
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
            context.obtainStyledAttributes(set, R.styleable.MySelfGoldView)
        // Color 0 is used when the attribute is absent, and the same color is applied to both text
        // views.
        color = array.getColor(0, 0)
        array.recycle()
        myselfTitle.applyTextColor(color)
        myselfGold.applyTextColor(color)

    }

    // Each call makes a new logger tagged with the class's simple name.
    private fun getLog(): EventLogger.AdLogger = EventLogger.create(MySelfGoldView::class.java.simpleName)
    fun setGoldNum(value: Float) {
        // Takes the host tag from this view or the nearest ancestor that has one.
        val adHost =
            (getTag(R.id.rla) as AdHost?) ?: kotlin.run {
                var parent = parent
                var adHost: AdHost? = null
                // The walk stops at the first ancestor that has the tag, or when the parent is no
                // longer a View, such as the parent of the root view; in that case adHost ends up
                // null.
                while (adHost == null && parent is View) {
                    adHost = parent.getTag(R.id.rla) as AdHost?
                    parent = parent.parent
                }
                adHost
            }

        adHost?.apply {
            val animation: LifecycleAnimator = ValueAnimation(this, ObserveLiveDataLambda(this, this@MySelfGoldView, value))
            // This is read before addValue below, so with current 50 and value 10 the text
            // animates from 50 to 60.
            val current = Gauge.instance.value
            animation.animate(myselfGold, 1000L, current, current + value)
        }
        // This runs even when no host was found, so Gauge changes with no animation.
        Gauge.instance.addValue(value)
    }
}

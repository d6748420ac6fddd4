/*
 * Shows a cash progress bar whose values live in observable fields that its data binding can read.
 * Assigning mMoney sets mProgress to the whole-number amount and runs a one-second count-up
 * animation, whose updates go to a ProgressUpdateListener holding this layout. setMMax fills sMAX
 * with the remaining amount (max minus mMoney), formatted by Gauge and placed between decoded
 * text, and it also sets mMaxProgress. Because setMMax reads mMoney, assign mMoney first so the
 * text matches the current amount.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.databinding.ObservableField

import net.gandroidkuj.ujbctseasy.R

import shared.text.StringDecoder

import core.common.base.lib.databinding.CashProgressLayoutBinding
import app.reward.view.CashProgressUpdateListener as ProgressUpdateListener
import core.text.codec.bytes.decoder.ByteStringDecoder
import core.text.builder.bytes.decoder.ByteArrayTextReaderC
import app.decimal.config.Gauge

class CashProgressLayout @kotlin.jvm.JvmOverloads
constructor(context: Context, set: AttributeSet) : RelativeLayout(context, set, 0) {
    lateinit var binding: CashProgressLayoutBinding
    var animator: ValueAnimator? = null
    var mProgress = ObservableField(0)
    var sMAX = ObservableField<String>()
    var mMaxProgress = ObservableField(0)
    val mMax: Int = 100
    var mMode = ObservableField(0)
    init {
        // Inflates the layout into this view and attaches it, then passes this layout to the
        // binding through setView so its expressions can reach the fields.
        binding = CashProgressLayoutBinding.inflate(LayoutInflater.from(context), this, true).apply {
            setView(this@CashProgressLayout)
        }
        var typeArray: TypedArray? = null
        try {
            typeArray = context.obtainStyledAttributes(set, R.styleable.CashProgressLayout)
            // Attribute index 0 selects mMode, which stays 0 when the attribute is absent; any
            // failure is only printed, and the finally block still recycles the array.
            mMode.set(typeArray.getInt(0,0))
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }finally {
            typeArray?.recycle()
        }
    }

    var mMoney = 0F
        set(value) {
            field = value
            // Truncates toward zero, so 42.7 gives 42 and -0.5 gives 0.
            val intValue = field.toInt()
            mProgress.set(intValue)
            // Ends any running animation before it is replaced, so an old count-up does not keep
            // feeding the listener.
            animator?.end()
            // A zero or negative amount starts no animation, and the ended animator stays
            // referenced.
            if (intValue > 0) {
                animator = ValueAnimator.ofInt(0, intValue)
                animator?.apply {
                    duration = 1000
                    interpolator = DecelerateInterpolator()
                    repeatCount = 0
                    addUpdateListener(ProgressUpdateListener(this@CashProgressLayout))
                    start()
                }
            }
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    fun setMMax(max: Int) {
        // The remaining amount is computed as a Float: max 100 with mMoney 42.7 gives 57.3 before
        // formatting.
        val formatted = Gauge.instance.formatValue((max - mMoney))
        val builder = StringBuilder()
        // Appends the decoded prefix and the formatted amount.
        ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 206, builder, formatted)
        sMAX.set(builder.append(StringDecoder.decode(byteArrayOf(), 135)).toString())
        // The progress maximum is 30 below the given max, so max 100 gives 70.
        mMaxProgress.set(max - 30)
    }

    companion object {
        init {
            // Runs the decoder once when the class is loaded.
            ByteStringDecoder.decode(byteArrayOf(), 221)
        }
    }

}

/*
 * Shows a red-packet award dialog that opens through a router path and reads its amount, money and
 * maximum from the fragment arguments. Once the activity is created, it fills the amount text and
 * highlights the formatted amount inside it. It then animates the money text, shows the maximum
 * label, wires the two click listeners and passes money and maximum to the cash progress view.
 * When the dialog stops, the progress view's animator is cancelled and cleared.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

import lib.strings.StringDecoder

import anim.zoom.zoom
import app.decimal.config.Gauge
import app.gold.dialog.BaseBindingDialogFragment
import listener.RedPacketCancelClickListener
import listener.RedPacketCloseClickListener
import listener.RedPacketLiveDataBinder
import app.common.core.ui.databinding.RedPacketBinding
import app.animation.transition.ValueAnimation
import app.text.codec.core.impl.ByteStringCodec
import app.text.concat.core.StringConcat
import app.core.di.AppComponentHolder
import app.base.ui.core.common.util.ScreenMetrics
import ui.display.dpToPx

/**
 * The router opens this dialog by this path, so the path string must stay the same as the one
 * callers use.
 */
@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BaseBindingDialogFragment<RedPacketBinding>() {
    /**
     * Filled from the arguments. It is the target of the money animation and the value given to
     * the progress view.
     */
    @JvmField
    var money: Float = ZERO2.toFloat()
    /**
     * Filled from the arguments. When it is exactly zero, a fixed decoded text is shown instead of
     * the formatted amount.
     */
    @JvmField
    var amount: Float = ZERO2.toFloat()
   //满值多少红包

    @JvmField
    var maxValue: Int = 0

    companion object {
        const val ZERO2 = 0
    }

    // Screen height minus a 74dp margin
    override fun getWindowHeight(): Int {
        return ScreenMetrics.getScreenHeight() -
            dpToPx(AppComponentHolder.baseAppComponent.context(), 74f)
    }

    /**
     * A transparent window background means only the inflated layout is visible.
     */
    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * Passing false returns the view unattached and leaves attaching to the caller.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): RedPacketBinding {
        return RedPacketBinding.inflate(inflater, group, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments, all three fields keep their zero defaults, so the zero-amount text is
        // shown and the maximum is 0.
        if (arguments != null) {
            amount = requireArguments()
                .getFloat(ByteStringCodec.decode(byteArrayOf(), 57))
            money = requireArguments()
                .getFloat(StringDecoder.decode(byteArrayOf(), 247))
            maxValue = requireArguments()
                .getInt(ByteStringCodec.decode(byteArrayOf(), 105))
        }
        if (amount == 0f) {
            binding.amountText.text =
                ByteStringCodec.decode(byteArrayOf(), 108)
        } else {

            val chipPrice = amount.let { Gauge.instance.formatValue(it) }

            val standardText = StringConcat.concatDecoded(byteArrayOf(), 173, StringBuilder(), chipPrice)
            val highlightedContent = chipPrice
            val fullText = standardText
            val builder = SpannableString(fullText)
            // Color.parseColor throws IllegalArgumentException for an unknown color string. A
            // parsed value of 0, which is fully transparent, skips both spans.
            val keyWordColor = Color.parseColor(ByteStringCodec.decode(byteArrayOf(), 198))
            if (keyWordColor != 0) {
                // indexOf finds the first match. For example, "abc12.5" with "12.5" gives start 3
                // and end 7, and -1 leaves the text plain.
                val startIndex = fullText.indexOf(highlightedContent)
                if (startIndex >= 0) {
                    val endIndex = startIndex + highlightedContent.length
                    // Passing true makes the size 15dp rather than 15 pixels.
                    builder.setSpan(
                        AbsoluteSizeSpan(15, true),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        BackgroundColorSpan(keyWordColor),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }


            binding.amountText.text = builder
        }
        // Animates the money text, passing 1000 ms, 66.01 and money along with the view lifecycle
        // owner.
        ValueAnimation(viewLifecycleOwner, RedPacketLiveDataBinder(this@RedPacketDialog))
            .animate(binding.moneyText, 1000L,
            66.01f, money)
        // For maxValue 30 the builder starts as "满30", and the decoded suffix is appended after
        // it.
        val makeFull =
            StringConcat.appendDecoded(byteArrayOf(), 160, StringBuilder().append('满').append(maxValue))
        binding.maxText.text = makeFull
        binding.actionButton.text =
            ByteStringCodec.decode(byteArrayOf(), 109)
        // Both listeners receive this dialog so they can act on it.
        binding.actionButton.setOnClickListener(RedPacketCloseClickListener(this@RedPacketDialog))
        binding.cancelView.setOnClickListener(RedPacketCancelClickListener(this@RedPacketDialog))

        binding.actionButton.zoom(this@RedPacketDialog)

        // The progress view gets the same money and maximum read from the arguments.
        binding.cashProgress.mMoney = money
        binding.cashProgress.setMMax(maxValue)
    }

    override fun onStop() {
        super.onStop()
        val layout: CashProgressLayout = binding.cashProgress
        // Cancelling here stops the animator while the dialog is not visible. Setting it to null
        // drops the reference.
        layout.animator?.cancel()
        layout.animator = null
    }

    /**
     * Only defers to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Nothing extra to release when the binding goes away.
     */
    override fun onBindingReleased() {

    }


}

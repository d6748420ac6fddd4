/*
 * Shows a routed withdrawal dialog whose balance and maximum amount come from the fragment
 * arguments. onActivityCreated builds the title with the whole-number maximum enlarged and tinted,
 * appends the app label to the description, and chooses the confirm text by comparing balance with
 * the maximum. It then wires the confirm and close listeners to this dialog and passes both
 * amounts to the money view. The window is transparent and sized to the screen height minus 74dp.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import anim.zoom.zoom
import app.cache.mapping.EventDispatcher
import app.gold.dialog.BaseBindingDialogFragment
import listener.WithdrawCloseClickListener
import listener.WithdrawConfirmClickListener
import support.strings.StringDecoder
import core.common.ui.view.databinding.ItemViewHolder
import core.text.codec.bytes.decoder.ByteStringCodec
import core.text.builder.helper.ByteArrayTextReaderC
import app.core.di.AppComponentHolder
import app.base.ui.core.common.util.ScreenMetrics
import ui.display.dpToPx

@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : BaseBindingDialogFragment<ItemViewHolder>() {

    /**
     * Both amounts stay 0f unless the arguments supply them, since Bundle.getFloat defaults to 0f;
     * with both at zero the balance counts as reaching the maximum.
     */
    var maxAmount = 0f
    var balance = 0f

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 36))
        arguments?.apply {
            balance = getFloat(ByteStringCodec.decode(byteArrayOf(), 240))
            maxAmount = getFloat(ByteStringCodec.decode(byteArrayOf(), 49))
        }
        // Only the integer part is shown and searched for, so 30.9f becomes "30".
        val max = maxAmount.toInt().toString()
        val builder = StringBuilder()
        ByteArrayTextReaderC.appendDecodedWith(byteArrayOf(), 143, builder, max)
        val text = ByteArrayTextReaderC.appendDecodedAndBuild(byteArrayOf(), 109, builder)
        val amountText = binding.amountText
        val color = Color.parseColor(ByteStringCodec.decode(byteArrayOf(), 114))
        // Enlarge and tint the amount inside the title
        val spannable = SpannableString(text)
        // parseColor throws on a malformed string and yields 0 only for fully transparent black,
        // in which case the amount keeps default styling.
        if (color != 0) {
            // The span covers the first occurrence of the digits in the text; if they are not
            // found, no span is applied.
            val start = text.indexOf(max)
            if (start >= 0) {
                // With dip set to true, the size 63 is read in density-independent pixels.
                spannable.setSpan(AbsoluteSizeSpan(63, true), start, start + max.length, 33)
                ByteArrayTextReaderC.setColorSpan(color, spannable, start, start + max.length, 33)
            }
        }
        amountText.text = spannable
        val nameBuilder = StringBuilder().append(ByteStringCodec.decode(byteArrayOf(), 172))
            .append(getAppName())
        val name = ByteArrayTextReaderC.appendSuffixAndBuild(byteArrayOf(), 117, nameBuilder)
        binding.descriptionText.text = name
        // For example, balance 30 and maximum 30 take the first text, while 29.5 takes the second.
        if (balance >= maxAmount) {
            binding.confirmButton.text = StringDecoder.decode(byteArrayOf(), 166)
        } else {
            binding.confirmButton.text = StringDecoder.decode(byteArrayOf(), 79)
        }
        binding.confirmButton.zoom(this)
        binding.confirmButton.setOnClickListener(WithdrawConfirmClickListener(this))
        binding.closeButton.setOnClickListener(WithdrawCloseClickListener(this))
        // The money view receives the balance as a float but the maximum already truncated to an
        // integer.
        binding.moneyView.mMoney = balance
        binding.moneyView.setMMax(maxAmount.toInt())
    }

    override fun getBackgroundDrawable(): Drawable = ColorDrawable(0)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ItemViewHolder =
        ItemViewHolder.inflate(inflater, container, false)

    /**
     * The 74dp margin is converted to pixels for the current display.
     */
    override fun getWindowHeight(): Int = ScreenMetrics.getScreenHeight() -
            dpToPx(AppComponentHolder.baseAppComponent.context(), 74f)

    /**
     * A missing applicationInfo or a label resource that cannot be resolved throws inside the try,
     * so the method returns an empty string.
     */
    private fun getAppName(): String {
        try {
            val packageManager = AppComponentHolder.baseAppComponent.context().packageManager
            val packageInfo = packageManager.getPackageInfo(
                AppComponentHolder.baseAppComponent.context().packageName,
                DEFAULT_FLAG
            )
            val labelRes = packageInfo.applicationInfo!!.labelRes
            return AppComponentHolder.baseAppComponent.context().resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

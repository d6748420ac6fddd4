/*
 * Shows a money-target dialog: onActivityCreated reads money and maxMoney from the arguments, logs
 * a show event, builds the styled title and reward text, wires the buttons and feeds both values
 * to the progress layout. The fields must be read first because the text and the progress bar both
 * use them. onStop cancels the progress animation, and the window is transparent and 74dp shorter
 * than the screen.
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

import java.util.Locale

import anim.zoom.zoom
import app.module.base.ui.binding.DialogBinding
import app.gold.dialog.BaseBindingDialogFragment
import listener.MoneyTaskCloseClickListener
import listener.MoneyTaskOpenClickListener
import app.cache.mapping.AppConfig
import app.cache.mapping.EventDispatcher
import app.core.di.AppComponentHolder
import app.base.ui.core.common.util.ScreenMetrics
import app.util.codec.bytes.ByteStringDecoder
import app.util.text.span.TextHelpers
import ui.display.dpToPx
import lib.strings.StringDecoder

/**
 * 金币任务弹窗
 */
@Route(path = "/libcommon/cornucopia/fm/video/dialog") //金币任务弹窗
class MoneyTaskDialog : BaseBindingDialogFragment<DialogBinding>() {
    /**
     * Current amount, taken from the arguments; it stays 0f when there are no arguments or the key
     * is missing.
     */
    @JvmField
    var money = 0f
    /**
     * Target amount; like money, it defaults to 0f.
     */
    @JvmField
    var maxMoney = 0f

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.run {
            money = getFloat(StringDecoder.decode(byteArrayOf(), 66))
            maxMoney = getFloat(ByteStringDecoder.decode(byteArrayOf(), 166))
        }

        //上报show
        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 212))

        /**
         * 设置文字
         */
        //设置弹窗标题文字
        val title = String.format(Locale.getDefault(), ByteStringDecoder.decode(byteArrayOf(), 35), money)
        // titleText equals title, so indexOf below returns 0 and the span covers the whole string.
        val titleText = title + ""
        val titleColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 37))
        val titleSpan = SpannableString(titleText)
        // Styling is skipped only when the parsed color is 0, that is fully transparent.
        if (titleColor != 0) {
            val start = titleText.indexOf(title)
            if (start >= 0) {
                // The size is 63 dip (the true flag), and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                titleSpan.setSpan(AbsoluteSizeSpan(63, true), start, title.length + start, 33)
                TextHelpers.setColorSpan(titleColor, titleSpan, start, title.length + start, 33)
            }
        }
        binding.titleText.text = titleSpan

        // The remaining amount is clamped to 0 once money passes maxMoney: max 30 and money 12.5
        // give 17.5, while money 35 gives 0.
        val moneyStr = maxMoney - money
        var content: String =
            String.format(Locale.getDefault(), ByteStringDecoder.decode(byteArrayOf(), 255), if (maxMoney >= money) moneyStr else 0f)

        // toInt truncates, so a maxMoney of 29.9 is shown as "29".
        val maxText = maxMoney.toInt().toString()
        val aimBuilder = StringBuilder()
        TextHelpers.appendDecoded(byteArrayOf(), 128, aimBuilder, content)
        var aimString = aimBuilder.append(StringDecoder.decode(byteArrayOf(), 127)).append(maxText).append("元").toString()

        // 依次为每个关键字着色，遇到找不到的关键字即停止
        val rewardColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 143))
        val rewardSpan = SpannableString(aimString)
        if (rewardColor != 0) {
            // indexOf colors only the first match, so if maxText also appears earlier inside
            // content, that earlier copy is the one colored.
            for (key in arrayOf<String?>(content, maxText)) {
                if (key != null) {
                    val start = aimString.indexOf(key)
                    if (start < 0) {
                        break
                    }
                    TextHelpers.setColorSpan(rewardColor, rewardSpan, start, key.length + start, 33)
                }
            }
        }
        binding.rewardText.text = rewardSpan

        /**
         * 设置逻辑
         */
        //设置按钮文字&逻辑
        val buttonText = StringDecoder.decode(byteArrayOf(), 239)
        // In restricted mode the decoded text is used as it is, without the extra building step.
        binding.openButton.text =
            if (AppConfig.isRestrictedMode()) buttonText else TextHelpers.buildDecoded(byteArrayOf(), 37, StringBuilder(), buttonText)
        binding.openButton.setOnClickListener(MoneyTaskOpenClickListener(this))
        binding.closeButton.setOnClickListener(MoneyTaskCloseClickListener(this))
        binding.openButton.zoom(viewLifecycleOwner)

        //设置进度条
        binding.progressLayout.mMoney = this.money
        // The progress layout keeps money as a float but gets the maximum truncated to an int.
        binding.progressLayout.setMMax(this.maxMoney.toInt())
    }

    override fun onStop() {
        super.onStop()
        // The safe call skips this step when no animator exists, and cancelling stops the
        // animation while the dialog is not visible.
        binding.progressLayout.animator?.cancel()
    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBinding {
        return DialogBinding.inflate(inflater, container, false)
    }

    /**
     * On a 2340px screen at density 3, the height is 2340 − 222 = 2118px.
     */
    override fun getWindowHeight(): Int {
        return ScreenMetrics.getScreenHeight() - dpToPx(
            AppComponentHolder.baseAppComponent.context, 74f
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun initData() {}

    companion object {
        const val initialOffset = 0

        // 类加载时执行的解码调用
        init {
            // These calls run once, when the class is initialized, and their results are
            // discarded.
            StringDecoder.decode(byteArrayOf(), 51)
            StringDecoder.decode(byteArrayOf(), 242)
            ByteStringDecoder.decode(byteArrayOf(), 195)
        }
    }
}

/*
 * Shows a reward dialog that reads a base amount (pluto) and a claim state (lunar) from its
 * arguments, then renders a title, a highlighted amount and the running balance. lunar drives
 * every branch: 1 means unclaimed and 2 means claimed, so it must be read from arguments before
 * updateTitle, updateAmount and showBalance run. Claiming goes through AdHelper.showAd, and only a
 * callback with ordinal 5 flips lunar to 2, adds pluto times ratio to Gauge and refreshes the
 * views. Both ways out, the close view and the receive button once claimed, log through
 * SourceManager, set result -3 and dismiss.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cache.mapping.EventDispatcher
import app.cache.mapping.AppConfig
import app.ad.interstitial.AdHelper
import app.decimal.config.Gauge
import app.core.common.ui.databinding.DialogAwardBinding
import app.gold.dialog.BaseBindingDialogFragment
import app.ui.flyanim.AnimationOverlay
import app.ui.flyanim.SourceManager
import app.ui.flyanim.ToastHelper
import app.util.misc.common.TextHelper
import app.util.text.codec.bytes.BytesDecoder
import ui.display.dpToPx
import com.alibaba.android.arouter.facade.annotation.Route
import net.gandroidkuj.ujbctseasy.R
import support.text.StringDecoder

@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BaseBindingDialogFragment<DialogAwardBinding>() {

    /**
     * Built on first use, which happens inside the layout listener, so the overlay is not created
     * until the container has been laid out.
     */
    val winState by lazy { AnimationOverlay() }

    /**
     * Base reward read from arguments; it stays 0 when no bundle or key is supplied, so every
     * amount shown is then 0.
     */
    var pluto: Float = 0f
    //1 表示还未领取，2表示已领取
    var lunar: Int = 1
    /**
     * Multiplier copied from Gauge.instance.count in onActivityCreated; it stays 1 until then. For
     * example, pluto 0.5 and count 3 give a claimed amount of 1.5.
     */
    var ratio: Int = 1

    companion object {
        init {
            BytesDecoder.decode(byteArrayOf(), 142)
            BytesDecoder.decode(byteArrayOf(), 190)
            StringDecoder.decode(byteArrayOf(), 89)
        }
    }

    /**
     * Arguments are read first because pluto and lunar feed every later branch; a missing bundle
     * leaves lunar at 1, the unclaimed state.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.run {
            pluto = getFloat(BytesDecoder.decode(byteArrayOf(), 183), pluto)
            lunar = getInt(BytesDecoder.decode(byteArrayOf(), 221), 1)
        }
        //展示打点
        if (1 == lunar) {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 78))
        } else {
            // When the dialog opens already claimed, the show event is chosen per Source ordinal
            // by SourceActionHandler instead of the single unclaimed event.
            SourceManager.dispatchSource(SourceActionHandler)
        }
        // This must run before updateAmount below, which multiplies pluto by ratio.
        ratio = Gauge.instance.count
        //playAnimation
        binding.clContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself so the animation starts on the first layout pass
                // only, when the button width is known. The x offset is half the button width
                // minus 40dp in px; for a 200px button at density 2 that is 100 - 80 = 20.
                v.removeOnLayoutChangeListener(this)
                winState.showAnimation(
                    binding.clContainer,
                    binding.ivReceive,
                    binding.ivReceive.width / 2 - dpToPx(requireActivity(), 40f),
                    dpToPx(requireActivity(), 10f)
                )
            }
        })
        // Closing logs one fixed event while unclaimed; once claimed, the event depends on the
        // Source ordinal, and ordinals other than 3, 4, 5 and 9 log nothing. Result -3 is set
        // either way.
        binding.closeView.setOnClickListener {
            SourceManager.dispatchSource {
                if (1 == lunar) {
                    EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 99))
                } else {
                    when (it.ordinal) {
                        3 -> EventDispatcher.log(BytesDecoder.decode(byteArrayOf(), 151))
                        4 -> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 111))
                        5 -> EventDispatcher.log(BytesDecoder.decode(byteArrayOf(), 221))
                        9 -> {
                            //内联编码的字符串
                            val bytes = byteArrayOf()
                            for (i in 25 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            bytes[0] = (120 xor bytes[0].toInt()).toByte()
                            EventDispatcher.log(String(bytes, Charsets.UTF_8))
                        }
                        else -> {}
                    }
                }
            }
            setResult(-3)
            dismissAllowingStateLoss()
        }
        Gauge.instance.formatValue(pluto * 2)
        // The initial views follow the argument state; updateAmount(false) shows the pre-claim
        // token rather than the forced multiplied one.
        updateTitle(lunar == 2)
        updateAmount(false)
        showBalance(Gauge.instance.formattedValue)
        // While unclaimed, a tap plays an ad. Once claimed, the same button acts as a close: it
        // logs through SourceTrackHandler and dismisses with result -3.
        binding.ivReceive.setOnClickListener {
            if (2 != lunar) {
                EventDispatcher.log(BytesDecoder.decode(byteArrayOf(), 126))
                AdHelper.showAd(BytesDecoder.decode(byteArrayOf(), 108), childFragmentManager) {
                    // lunar is set to 2 before the views refresh, so updateAmount hides the bonus
                    // line and uses the claimed prefix. Later taps take the dismiss branch instead
                    // of showing another ad. Ordinal 7 shows a toast anchored at the button, and
                    // any other ordinal changes nothing.
                    if (5 == it.ordinal) {
                        lunar = 2
                        updateTitle(true)
                        // Example: pluto 0.5 with ratio 3 adds 1.5 to the Gauge balance.
                        val amount = pluto * ratio
                        updateAmount(true)
                        Gauge.instance.addValue(amount)
                        showBalance(Gauge.instance.formattedValue)
                    } else if (7 == it.ordinal) {
                        ToastHelper.show(getString(R.string.ad_items_removed_str), binding.ivReceive)
                    }
                }
            } else {
                SourceManager.dispatchSource(SourceTrackHandler)
                setResult(-3)
                dismissAllowingStateLoss()
            }
        }
        //ad
        AdHelper.loadAd(StringDecoder.decode(byteArrayOf(), 13), binding.flAdContainer, this) {}
    }

    /**
     * The claimed title also clears compound drawables. The unclaimed title gets extra text
     * combined in by TextHelper.concatDecoded only when AppConfig.isEnabledFlag is false.
     */
    fun updateTitle(isClaimed: Boolean) {
        if (isClaimed) {
            binding.tvTitle.text = BytesDecoder.decode(byteArrayOf(), 241)
            binding.tvTitle.setCompoundDrawables(null, null, null, null)
        } else {
            var title = StringDecoder.decode(byteArrayOf(), 32)
            if (!AppConfig.isEnabledFlag) {
                title = TextHelper.concatDecoded(byteArrayOf(), 37, StringBuilder(), title)
            }
            binding.tvTitle.text = title
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateAmount(showAfterReward: Boolean) {
        // While unclaimed, the token previews the multiplied amount; once claimed, only pluto is
        // formatted. showAfterReward forces the multiplied value, so pluto 0.5 with ratio 3
        // formats 1.5 in both states.
        val rawToken = if (1 == lunar) Gauge.instance.formatValue(pluto * ratio) else Gauge.instance.formatValue(pluto)
        val viewToken = if (showAfterReward) Gauge.instance.formatValue(pluto * ratio) else rawToken
        // The bonus line shows the raw pluto and is visible only while unclaimed.
        binding.tvBonus.visibility = if (1 == lunar) View.VISIBLE else View.GONE
        binding.tvBonus.text = StringDecoder.decode(byteArrayOf(), 214) + pluto + ""
        var text = (if (1 == lunar) StringDecoder.decode(byteArrayOf(), 114) else StringDecoder.decode(byteArrayOf(), 192)) + viewToken + "元"
        val target = viewToken

        //放大并着色金额部分
        val colorId = Color.parseColor(StringDecoder.decode(byteArrayOf(), 255))
        val bigPartStr = target

        val spannable = SpannableString(text)
        // parseColor throws on malformed input rather than returning 0, so this check skips
        // styling only for a fully transparent color.
        if (colorId != 0) {
            // indexOf returns the first match, so the spans cover the earliest place the token
            // text appears; if it is not found, the amount stays unstyled.
            val bigPartIndex = text.indexOf(bigPartStr)
            if (bigPartIndex >= 0) {
                // With dip set to true, the amount is sized at 39dp.
                spannable.setSpan(
                    AbsoluteSizeSpan(39, true),
                    bigPartIndex,
                    bigPartIndex + bigPartStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                TextHelper.setColorSpan(
                    colorId,
                    spannable,
                    bigPartIndex,
                    bigPartIndex + bigPartStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.tvAmount.text = spannable
    }

    @SuppressLint("SetTextI18n")
    fun showBalance(balance: String) {
        binding.tvBalance.text = StringDecoder.decode(byteArrayOf(), 145) + balance + ""
    }

    /**
     * The close view's timer is cancelled and cleared before super.onDestroyView() so it does not
     * keep running once the view is gone.
     */
    override fun onDestroyView() {
        val closeView = binding.closeView
        closeView.timer?.cancel()
        closeView.timer = null
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAwardBinding =
        DialogAwardBinding.inflate(inflater, container, false)

    fun initData() {}

}

/*
 * Dialog fragment that shows a reward amount read from its arguments, loads an ad into a container
 * and runs a four-tick countdown. onActivityCreated wires everything: it formats the amount text,
 * attaches the click and layout listeners, starts the ad load and subscribes to a timer whose
 * ticks update countdownText on the main thread. The subscription sits in a CompositeDisposable
 * that onDestroyView clears, so ticks stop reaching the binding once the view is gone. newInstance
 * builds it with the amount already in its arguments.
 */
package app.gold.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ad.interstitial.AdHelper
import app.cache.mapping.EventDispatcher
import app.codec.StringDecoder
import app.common.codec.BytesDecoder
import app.gold.databinding.GoldDialogBinding
import app.ui.flyanim.AnimationOverlay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import net.gandroidkuj.ujbctseasy.R
import java.util.concurrent.TimeUnit

/**
 * 获得金币弹窗
 *
 * 展示获得的金币数量并加载广告，同时进行倒计时，
 * 倒计时结束后启用倒计时按钮
 */
class GoldRewardDialog() : BaseBindingDialogFragment<GoldDialogBinding>() {
    /**
     * Created on first use, which comes from ButtonLayoutListener after the button is laid out.
     */
    val model by lazy { AnimationOverlay() };
    var goldAmount: Float = 0f;

    var disposable: CompositeDisposable? = null;

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);
        EventDispatcher.log(BytesDecoder.decode(byteArrayOf(), 207))
        binding.goldView.setTag(R.id.rla, this);
        // Missing arguments or a missing key both fall back to 0.
        goldAmount = arguments?.getFloat(BytesDecoder.decode(byteArrayOf(), 87), 0f) ?: 0f;
        /**
         * 金币的个数
         *
         * 从匹配位置到末尾的文字使用 AbsoluteSizeSpan 设置为 20dp
         */
        SpannableString(buildString{
            // For goldAmount 5 the text becomes "+5.0元", since a Float is appended with its
            // decimal part.
            append('+');
            append(goldAmount);
            append('元');
        }).apply {
            val start = indexOf(string = StringDecoder.decode(byteArrayOf(), 37), ignoreCase = false, startIndex = 0);
            val span = AbsoluteSizeSpan(20, true);
            setSpan(span, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.amountText.also {
                it.text = this;
            }
        }
        binding.countdownText.setOnClickListener(CloseClickListener(this));
        binding.dismissButton.setOnClickListener(DismissClickListener2(fragment = this));
        binding.dismissButton.addOnLayoutChangeListener(ButtonLayoutListener(fragment = this));
        AdHelper.loadAd(StringDecoder.decode(byteArrayOf(), 76), binding.adContainer, this, callback = AdStatusAction(this));

        binding.goldView.setGoldNum(goldAmount);
        // Reused if it still exists; onDestroyView nulls it, so a recreated view gets a fresh
        // container.
        if (null == disposable) {
            disposable = CompositeDisposable();
        };
        // 每秒一次，共 4 次的倒计时
        disposable?.add(
                Flowable.interval(
                        0,
                        1,
                        TimeUnit.SECONDS,
                ).take(4)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = CountdownTickAction2(fragment = this, totalSeconds = 4))
        );
    }

    override fun onDestroyView() {
        super.onDestroyView();
        disposable?.clear();
        disposable = null;
    }

    override fun onStart() {
        super.onStart()
        // 弹窗显示在顶部
        dialog?.window?.attributes?.gravity = Gravity.TOP;
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GoldDialogBinding {
        return GoldDialogBinding.inflate(inflater, container, false);
    }

    override fun onBindingReleased() {
    }

    companion object {
        /**
         * The amount travels in the arguments Bundle, which the system keeps when it recreates the
         * fragment.
         */
        fun newInstance(goldAmount: Float) = GoldRewardDialog().apply {
            arguments = Bundle().also {
                it.putFloat(BytesDecoder.decode(byteArrayOf(), 112), goldAmount);
            }
        }
    }
}

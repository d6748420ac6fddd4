/*
 * Dialog that shows a gold reward amount passed in through the newInstance arguments. After the
 * base creates the binding, onActivityCreated formats the amount, wires the close and cancel
 * buttons, and hands the amount to the gold view. It then starts a four-tick, one-second countdown
 * whose ticks reach CountdownTickListener on the main thread. onDestroyView disposes the countdown
 * so that no tick reaches a released view.
 */
package app.gold.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.text.codec.ByteStringDecoder
import app.storage.AppBootstrap
import app.feature.reward.gold.databinding.RewardDialogBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import net.gandroidkuj.ujbctseasy.R
import oO00OO00.o0O00o.ooOo0Oo_2
import java.util.concurrent.TimeUnit

class RewardDialogFragment : BaseBindingDialogFragment<RewardDialogBinding>() {
    private var goldAmount = 0f
    private var countdown: CompositeDisposable? = null

    companion object {
        init {
            // Runs once, when the companion is first initialised; both decoded results are
            // discarded.
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 244)
            ByteStringDecoder.decode(byteArrayOf(), 197)
        }

        fun newInstance(gold: Float): RewardDialogFragment {
            val bundle = Bundle()
            bundle.putFloat(ByteStringDecoder.decode(byteArrayOf(), 86), gold)
            return RewardDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.goldView.setTag(R.id.rla, this)
        AppBootstrap.logStartup()

        // Missing arguments or a missing key fall back to 0f.
        goldAmount = arguments?.getFloat(ByteStringDecoder.decode(byteArrayOf(), 150), 0f) ?: 0f

        val content =
            SpannableString("+" + goldAmount + "元")
        // The span set below starts at this index and covers the rest of the text.
        val mark = content.indexOf(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 197), 0, false)
        //单位字号变小一号
        content.setSpan(AbsoluteSizeSpan(20, true), mark, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.goldTextView.text = content
        binding.closeButton.setOnClickListener(DismissClickListener(this))
        binding.cancelButton.setOnClickListener(CancelClickListener(this))

        //金币数
        binding.goldView.setGoldNum(goldAmount)

        // A fresh container is needed after onDestroyView disposes it and nulls it, because a
        // disposed CompositeDisposable disposes anything added to it later.
        if (countdown == null) {
            countdown = CompositeDisposable()
        }
        val count = 4L
        // With take(4), the interval emits 0, 1, 2 and 3 at 0 s, 1 s, 2 s and 3 s, then completes.
        countdown?.add(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = CountdownTickListener(this, count)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdown?.dispose()
        countdown = null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Empty override of the base close hook, which onDestroyView calls.
     */
    override fun close() {}

}

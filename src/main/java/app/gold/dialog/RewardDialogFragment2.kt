/*
 * Shows a full-screen reward dialog with a gold amount scaled by a multiplier, a four-step
 * countdown and an action button that plays an ad. onActivityCreated does all the wiring. It reads
 * the amount from the arguments and starts the countdown in a CompositeDisposable. It then fills
 * in the texts, starts a fly animation once the button has been laid out, and sets the click
 * handlers. Ad results are routed by status ordinal to logging, the presenter or a toast. onStart
 * sizes the window, and onDestroyView stops the countdown.
 */
package app.gold.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.codec.builder.basic.ByteArrayTextReaderC
import app.codec.text.basic.ByteStringCodec
import app.cache.mapping.AppConfig
import app.cache.mapping.EventDispatcher
import app.core.mvp.kit.common.presenter.RewardPresenter
import app.base.ui.core.common.util.ScreenMetrics
import ui.display.dpToPx
import app.ad.interstitial.AdHelper
import anim.zoom.formatFloat
import anim.zoom.zoom
import app.storage.AppBootstrap
import app.decimal.config.Gauge
import app.module.gold.feature.databinding.DialogRewardBinding
import app.ui.flyanim.AnimationOverlay
import app.ui.flyanim.SourceManager
import app.ui.flyanim.ToastHelper
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import net.gandroidkuj.ujbctseasy.R
import support.text.StringDecoder

/**
 * Declared with the generic binding type, so every access casts binding to DialogRewardBinding;
 * createBinding must keep inflating that class or each cast throws ClassCastException.
 */
class RewardDialogFragment2 : BaseBindingDialogFragment<ViewDataBinding>() {
    /**
     * Base amount before the multiplier; onActivityCreated overwrites it from the arguments,
     * falling back to 0f when the arguments or the key are absent.
     */
    var goldAmount = 0f
    /**
     * Holds 1 until onActivityCreated copies Gauge.instance.count into it.
     */
    private var multiplier = 1
    /**
     * Nullable so that onDestroyView can drop the container and the next onActivityCreated builds
     * a fresh one.
     */
    private var disposable: CompositeDisposable? = null
    private val presenter = RewardPresenter(this)
    /**
     * Built on first access, which is the showAnimation call inside the layout listener.
     */
    private val viewModel: AnimationOverlay by lazy(RewardStateFactory)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (binding as DialogRewardBinding).goldView.setTag(R.id.rla, this)

        val args = arguments
        goldAmount = args?.getFloat(ByteStringCodec.decode(byteArrayOf(), 107), 0f) ?: 0f

        if (disposable == null) {
            disposable = CompositeDisposable()
        }
        disposable?.let {
            val duration = 4L
            // interval(0, 1, SECONDS) with take(4) emits 0, 1, 2 and 3, the first at once and the
            // last about three seconds later, then completes; observeOn runs CountdownTick on the
            // main thread.
            val countdown: Observable<Long> = Observable.interval(
                0,
                1,
                TimeUnit.SECONDS
            )
                .take(duration)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            it.add(countdown.subscribeBy(onNext = CountdownTick(this, duration)))
        }

        // Ordinals other than 1 and 2 log nothing.
        when (SourceManager.model.ordinal) {
            1 -> {
                EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 168))
            }
            2 -> {
                EventDispatcher.log(ByteStringCodec.decode(byteArrayOf(), 43))
            }
        }

        val closeView = (binding as DialogRewardBinding).closeView
        // Starts hidden; nothing in this method makes it visible again.
        closeView.visibility = View.GONE
        (binding as DialogRewardBinding).closeView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Reports -2 as the result, then dismisses with dismissAllowingStateLoss so
                // closing does not throw once the state has been saved.
                setResult(-2)
                dismissAllowingStateLoss()
            }
        })

        multiplier = Gauge.instance.count
        (binding as DialogRewardBinding).multiplierText.text = multiplier.toString()

        Gauge.instance.formatValue(goldAmount * multiplier)
        val goldText = (binding as DialogRewardBinding).goldText
        val simpleName2 = ByteStringCodec.decode(byteArrayOf(), 47)
        // The text uses the scaled product: goldAmount 1.5 with multiplier 3 passes 4.5 to
        // formatFloat with 2, after the decoded prefix.
        goldText.text = simpleName2 + formatFloat(goldAmount * multiplier, 2) + ""
        // goldView gets the unscaled amount, unlike the text above.
        val goldNum = goldAmount
        (binding as DialogRewardBinding).goldView.setGoldNum(goldNum)

        val animationTarget = (binding as DialogRewardBinding).actionButton
        animationTarget.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // The listener fires on every layout pass, so it removes itself first and the
                // animation starts just once.
                view.removeOnLayoutChangeListener(this)
                // Starts at half the button width minus 40dp: for a 300px button at density 3 this
                // is 150 - 120 = 30px.
                val fromX = (binding as DialogRewardBinding).actionButton.width / 2 - dpToPx(requireActivity(), 40f)
                val toY = dpToPx(requireActivity(), 10f)
                viewModel.showAnimation(
                    (binding as DialogRewardBinding).animationContainer,
                    (binding as DialogRewardBinding).actionButton,
                    fromX,
                    toY
                )
            }
        })

        var string = getString(R.string.p_5)
        // When the flag is off, the label becomes whatever appendDecoded returns for the original
        // string.
        if (!AppConfig.isEnabledFlag) {
            string = ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 37, StringBuilder(), string)
        }
        (binding as DialogRewardBinding).actionButton.text = string
        (binding as DialogRewardBinding).actionButton.zoom(viewLifecycleOwner)
        (binding as DialogRewardBinding).actionButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                (binding as DialogRewardBinding).actionButton.setEnabled(false)
                when (SourceManager.model.ordinal) {
                    1 -> {
                        EventDispatcher.log(ByteStringCodec.decode(byteArrayOf(), 127))
                    }
                    2 -> {
                        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 12))
                    }
                }
                // The callback branches on the status ordinal, and ordinals other than 3, 5, 6 and
                // 7 are ignored; cases 5 and 6 hand their work to the presenter instead of acting
                // directly.
                AdHelper.showAd(ByteStringCodec.decode(byteArrayOf(), 3), childFragmentManager) { status ->
                    when (status.ordinal) {
                        3 -> {
                            SourceManager.reportState()
                            // The extra log is written only for model ordinal 1.
                            if (SourceManager.model.ordinal == 1) {
                                EventDispatcher.log(ByteStringCodec.decode(byteArrayOf(), 152))
                            }
                        }
                        5 -> {
                            presenter.submit(DismissRunnable(this@RewardDialogFragment2))
                        }
                        6 -> {
                            presenter.submit(SetGoldRunnable(this@RewardDialogFragment2))
                        }
                        7 -> {
                            ToastHelper.show(getString(R.string.s14),
                                (binding as DialogRewardBinding).actionButton)
                        }
                    }
                }
            }
        })

        AdHelper.loadAd(
            key = ByteStringCodec.decode(byteArrayOf(), 11),
            adContainer = (binding as DialogRewardBinding).adContainer,
            lifecycleOwner = this,
            callback = AdStatusHandler
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing the countdown stops ticks from reaching a destroyed view; nulling the field
        // lets the next onActivityCreated create a new container.
        disposable?.clear()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Fills the screen width and height and pins the window to the top.
        dialog?.window?.setLayout(
            ScreenMetrics.getScreenWidth(),
            ScreenMetrics.getScreenHeight()
        )
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewDataBinding {
        // attachToParent is false because the dialog fragment attaches the root view itself.
        return DialogRewardBinding.inflate(inflater, parent, false)
    }

    override fun onBindingReleased() {
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 3)
            StringDecoder.decode(byteArrayOf(), 112)
        }

        /**
         * Puts the amount in the arguments Bundle, so it survives fragment recreation rather than
         * living only in a field.
         */
        fun newInstance(goldAmount: Float): RewardDialogFragment2 {
            val simpleName = StringDecoder.decode(byteArrayOf(), 34)
            val args = Bundle().apply {
                putFloat(simpleName, goldAmount)
            }
            return RewardDialogFragment2().apply {
                arguments = args
            }
        }
    }

    /**
     * Serves as the lazy initializer; lazy calls it once per fragment, so each fragment gets its
     * own AnimationOverlay.
     */
    object RewardStateFactory : Function0<AnimationOverlay> {
        override fun invoke(): AnimationOverlay {
           return AnimationOverlay()
        }
    }

    /**
     * One stateless callback object for loadAd, shared by every dialog; only SHOW_SUCCESS does
     * anything, and then only for model ordinals 1 and 2.
     */
    object AdStatusHandler : Function1<AdStatus, Unit> {
        override fun invoke(status: AdStatus) {
            if (status == AdStatus.SHOW_SUCCESS) {
                when (SourceManager.model.ordinal) {
                    1 -> {
                        AppBootstrap.logShutdown()
                    }
                    2 -> {
                        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 94))
                    }
                }
            }
        }
    }
}

/*
 * Hosts the splash screen. It inflates a data-bound layout and binds a view model shared with the
 * activity. When the activity is created, it logs an event and attaches an info popup once the
 * icon is laid out. It also runs a title translation tied to the view lifecycle and asks
 * SplashAdLoader to load a splash ad into the ad container, with ad status reported back through
 * StateObserver. loadComposition separately loads a Lottie composition into the animation view.
 * Every view access goes through requireBinding, so these steps depend on createBinding having run
 * first.
 */
package app.ui.animation

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import ad.splash.loader.SplashAdLoader
import app.banner.host.ViewGroupBannerHostFactory
import app.anim.TranslationAnimator
import app.base.ui.FrameViewHolder
import app.base.viewmodel.LoadingViewModel
import app.battery.BatteryMonitor
import app.cache.mapping.EventDispatcher
import app.chat.presenter.ProgressViewHolder
import app.clock.widget.ClockWidget
import app.codec.ByteStringDecoder
import app.lifecycle.LifecycleHelper
import app.lifecycle2.LifecycleCallbacks
import app.lottie.anim.LottieAnim
import app.lottie.anim.LottieAnimObservable
import app.ui.popup.CustomPopup
import com.airbnb.lottie.LottieComposition
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import net.app.client.R
import oO00OO00.o0O00o.ooOo0Oo_2

/**
 * 开屏动画
 */
class AnimationFragment : FrameViewHolder() {

    /**
     * Scoped to the activity, so any other caller in the same activity gets the same instance; it
     * is created only on first access.
     */
    private val viewModel: ClockWidget by lazy { ViewModelProvider(requireActivity()).get(ClockWidget::class.java) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself; the ProgressViewHolder type lets later requireBinding calls reach its
        // views.
        val binding: ProgressViewHolder = DataBindingUtil.inflate(inflater, R.layout.qol, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 解码字符串
        val logBytes = ByteArray(16)
        // Runs from the last index down so each byte is combined with its predecessor before that
        // predecessor is changed; index 0 is handled after the loop.
        for (i in 15 downTo 1) {
            logBytes[i] = (logBytes[i].toInt() xor logBytes[i - 1].toInt()).toByte()
        }
        logBytes[0] = (logBytes[0].toInt() xor 95).toByte()
        EventDispatcher.log(String(logBytes, Charsets.UTF_8))
        val infoView = requireBinding<ProgressViewHolder>().ivInfo
        // Posted so the popup is built only after the icon is attached and laid out.
        infoView.post {
            setupInfoPopup(infoView)
        }
        requireBinding<ProgressViewHolder>().setViewModel(viewModel)
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed and never reach a
        // released binding.
        BatteryMonitor.stateHolder.observe(
            viewLifecycleOwner, ProgressObserver(this)
        )
        // 位移动画：页面恢复时启动，销毁时取消
        val horizontalTranslation = TranslationAnimator()
        horizontalTranslation.duration = 2800L
        val lifecycle: Lifecycle = viewLifecycleOwner.lifecycle
        // Starting on each resume rather than once replays the title movement whenever the page
        // comes back; onDestroy cancels the current animator, which is null if resume never ran.
        LifecycleHelper.addObserver(lifecycle, object : LifecycleCallbacks {
            override fun onResume(owner: LifecycleOwner) {
                horizontalTranslation.start(requireBinding<ProgressViewHolder>().tvTitle)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                val animator: ObjectAnimator? = horizontalTranslation.animator
                animator?.cancel()
            }
        })
        // 加载广告
        val splashAdLoader = SplashAdLoader.getInstance()
        // 解码字符串
        val adBytes = ByteArray(12)
        for (i in 11 downTo 1) {
            adBytes[i] = (adBytes[i].toInt() xor adBytes[i - 1].toInt()).toByte()
        }
        adBytes[0] = (adBytes[0].toInt() xor 206).toByte()
        val adSlot = String(adBytes, Charsets.UTF_8)
        val adContainer: FrameLayout = requireBinding<ProgressViewHolder>().adContainer
        // The ad slot comes from the same byte combining as the log text above; the fragment is
        // passed as owner and StateObserver receives the status events.
        splashAdLoader.loadSplash(
            adSlot,
            ViewGroupBannerHostFactory.create(adContainer),
            this,
            ItemViewHolder(),
            iEvent = StateObserver<Any>(this)
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding<ProgressViewHolder>().tvTitle.setText(
            ByteStringDecoder.decode(byteArrayOf(), 205)
        )
    }

    private fun setupInfoPopup(view: ImageView?) {
        // Both checks matter because this runs later from post: the fragment may be detached by
        // then, and requireContext would throw without a context.
        if (view != null) {
            if (context != null) {
                val popup = CustomPopup()
                popup.focusable = false
                popup.context = requireContext()
                popup.contentView = null
                popup.layoutId = R.layout.ose
                popup.outsideTouchable = true
                popup.onViewCreated = ConfirmDialogBinder(this)
                popup.onDismiss = PopupDismissListener(view)
                // Built once here; the click listener is handed this single prepared popup instead
                // of creating one per click.
                popup.create()
                view.setOnClickListener(ButtonClickListener(popup, view))
            }
        }
    }

    override fun loadComposition() {
        // 解码字符串
        val nameBytes = ByteArray(20)
        for (i in 19 downTo 1) {
            nameBytes[i] = (nameBytes[i].toInt() xor nameBytes[i - 1].toInt()).toByte()
        }
        nameBytes[0] = (nameBytes[0].toInt() xor 141).toByte()
        val animName = String(nameBytes, Charsets.UTF_8)
        val lottieAnim = LottieAnim(animName, "")
        val compositionObservable: Observable<LottieComposition> = LottieAnimObservable(lottieAnim)
        val loading: ObservableBoolean = loadingViewModel.loading
        val loadingState = LoadingViewModel.LoadingState(loading)
        // 加载动画
        compositionObservable.compose(LoadingViewModel.LoadingTransformer(loadingState))
            .subscribeBy(onError = { }, onNext = { composition: LottieComposition ->
                requireBinding<ProgressViewHolder>().animationView.setComposition(
                    composition
                )
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
    }

    companion object {
        fun newInstance() = AnimationFragment()

        init {
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 175)
        }
    }
}

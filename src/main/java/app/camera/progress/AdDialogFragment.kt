/*
 * Shows a dialog that back presses and outside touches cannot cancel, with a title, a rounded
 * image under a looping arrow, an ad container and a progress bar. newInstance packs the image URL
 * and title into arguments, which onActivityCreated reads back once createBinding has filled
 * binding. Ad status from loadAd travels through AdStatusBus, sets adLoaded and calls
 * checkAndDismiss, which also needs timerFinished and no open popup. The dismiss button sets
 * clicked, opens a popup and hands its result to ResultDismissAction.
 */
package app.camera.progress

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.camera.progress.ResultDismissAction
import com.app.camera.core.popup.ClickDialog
import com.app.camera.core.stat.AdStatusBus
import app.camera.face.FaceConfig
import app.ui.storage.EventTracker
import com.app.camera.ui.databinding.AdDialogBinding
import app.ad.interstitial.AdHelper
import app.animation.transition.ValueAnimation
import core.base.app.common.runtime.application.baseAppComponent
import app.base.ui.dialog.fragment.AdFragment
import app.log.EventLogger
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.cache.mapping.EventDispatcher
import io.reactivex.rxjava3.kotlin.subscribeBy
import toolkit.core.common.ext.CoroutineUtils
import net.gandroidkuj.ujbctseasy.R
import oO00OO00.o0O00o.ooOo0Oo_2

class AdDialogFragment : AdFragment() {

    var title = ""
    var imageUrl = ""
    lateinit var binding: AdDialogBinding
    /**
     * adLoaded, timerFinished and clicked are the three flags checkAndDismiss reads; the dialog
     * closes there only when the first two are true and clicked is false.
     */
    var adLoaded = false
    var timerFinished = false
    var clicked = false
    private var arrowAnimator: ObjectAnimator? = null

    companion object {
        init {
            // Runs once, when the companion is first used, before logger or newInstance.
            oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 202)
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 138)
        }

        /**
         * The getter builds a new logger on every access instead of caching one.
         */
        val logger: EventLogger.AdLogger
            get() = EventLogger.create(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 191))

        /**
         * imageUrl may be null; Bundle.getString with a default returns that default for a null
         * value, so a null URL is read back as "".
         */
        fun newInstance(imageUrl: String?, title: String) = AdDialogFragment().apply {
            arguments = Bundle().apply {
                putString(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 122), imageUrl)
                putString(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 73), title)
            }
        }
    }

    fun getDialogStyle(): Int {
        return -1
    }

    fun getDialogTheme(): Int {
        return -1
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToRoot is false because the fragment attaches the view itself; binding is
        // lateinit, so every later use depends on this running first.
        binding = DataBindingUtil.inflate(inflater, R.layout.qj3, container, false)
        return binding
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        // loadAd uses binding.adContainer, so it has to run after createBinding.
        loadAd()
        EventTracker.logAdClose()
        FaceConfig.export(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 188))

        configureDialog()
        arguments?.let {
            imageUrl = it.getString(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 122),"")
            // Without arguments, title keeps its "" initial value; with arguments but no stored
            // title, it falls back to the app name string.
            title = it.getString(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 73),getString(com.qq.e.R.string.app_name))
        }
        binding.titleView.text = title

        AdStatusBus.observeAdStatus(this) {
            if (it != null && it.isLoaded()) {
                adLoaded = true
                checkAndDismiss()
            }
        }

        Glide.with(binding.imageView)
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        RoundedCorners(CoroutineUtils.dp(baseAppComponent.context(), 115).toInt())
                    )
            )
            .into(binding.imageView)

        // The arrow moves over the full height of the image, so it starts once the image is laid out
        if (binding.imageView.isLaidOut && !binding.imageView.isLayoutRequested) {
            val arrowLogger: EventLogger.AdLogger = EventLogger.create(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 191))
            arrowLogger.log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 178) + binding + oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 82))

            // Runs from 0 to the image height every 800 ms and restarts; with a 600 px image, the
            // value climbs 0 to 600, then jumps back to 0.
            arrowAnimator = ObjectAnimator.ofFloat(binding.arrowView, ooOo0Oo_2.ooOooO0O(byteArrayOf(), 5), 0f, binding.imageView.height.toFloat()).apply {
                duration = 800
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                start()
            }
        } else {
            binding.imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    leftWas: Int,
                    topWas: Int,
                    rightWas: Int,
                    bottomWas: Int,
                ) {
                    // Removing the listener first keeps this to one run; otherwise every later
                    // layout would start another animator and overwrite arrowAnimator, and
                    // onDestroyView would cancel only the last one.
                    view.removeOnLayoutChangeListener(this)
                    logger.log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 11) + binding + ooOo0Oo_2.ooOooO0O(byteArrayOf(), 126))
                    arrowAnimator = ObjectAnimator.ofFloat(binding.arrowView, ooOo0Oo_2.ooOooO0O(byteArrayOf(), 139), 0f, binding.imageView.height.toFloat())
                        .apply {
                            duration = 800
                            repeatCount = ObjectAnimator.INFINITE
                            repeatMode = ObjectAnimator.RESTART
                            start()
                        }

                }

            })
        }

        val progressAnimation = ValueAnimation(viewLifecycleOwner) { liveData ->
            liveData.observe(viewLifecycleOwner, ProgressObserver(FragmentHolder(this)))
        }
        // Stops at 99, not 100, so only checkAndDismiss fills the bar.
        progressAnimation.animate(
            binding.progressBar,
            3000L,
            0f,
            99f
        )


        binding.dismissButton.setOnClickListener {
            EventDispatcher.log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 210))
            FaceConfig.export(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 108))
            // This local title hides the title field inside the listener.
            var title = getString(R.string.grj)
            var text = ""

            EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 222))
            // Keeps the dialog open while the popup is shown
            clicked = true
            ClickDialog.show(title,text).showForResult(parentFragmentManager,ooOo0Oo_2.ooOooO0O(byteArrayOf(), 50))
                .subscribeBy(onNext = ResultDismissAction(this))
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator repeats forever, so without this cancel it would keep running after the
        // view is gone.
        arrowAnimator?.cancel()
    }

    override fun onViewInflated() {

    }




    fun configureDialog() {
        // Together with the key listener below, this blocks user cancellation; the code here
        // closes the dialog only in checkAndDismiss.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == android.view.KeyEvent.KEYCODE_BACK
        }
    }


    fun loadAd() {
        AdHelper.loadAd(
            key = ooOo0Oo_2.ooOooO0O(byteArrayOf(), 55),
            adContainer = binding.adContainer,
            lifecycleOwner = this
        ) { status ->
            // The status goes to the bus that the dialog waits on
            AdStatusBus.post(status)
        }
        
    }

    // Closes the dialog once the ad is loaded and the progress has run, unless the popup is open
    fun checkAndDismiss() {
        if (!clicked && adLoaded && timerFinished) {
            binding.progressBar.progress = 100
            setResult(-3)
            // Allowing state loss lets the dismiss go through even if the ad status arrives after
            // the fragment's state was saved.
            dismissAllowingStateLoss()
        }
    }

}

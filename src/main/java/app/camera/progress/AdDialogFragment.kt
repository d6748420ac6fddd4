package app.camera.progress

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.camera.progress.ResultDismissAction
import com.app.camera.core.popup.ClickDialog
import com.app.camera.core.stat.AdStatusBus
import app.camera.face.FaceConfig
import app.ui.storage.EventTracker
import com.app.camera.ui.databinding.AdDialogBinding
import app.ad.interstitial.AdHelper
import app.animation.transition.ValueAnimation
import com.base.lib.common.app.base.baseAppComponent
import com.base.lib.common.dialog.AdFragment
import com.base.lib.common.util.log.LogManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.cache.mapping.EventDispatcher
import common.kit.ext.rx.subscribeBy
import common.kit.ext.view.dp2px
import net.gandroidkuj.ujbctseasy.R
import oO00OO00.o0O00o.ooOo0Oo_2

class AdDialogFragment : AdFragment() {

    var title = ""
    var imageUrl = ""
    lateinit var binding: AdDialogBinding
    var adLoaded = false
    var timerFinished = false
    var clicked = false

    companion object {
        init {
            oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 202)
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 138)
        }

        private val logger: LogManager.EventLogger
            get() = LogManager.tag(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 191))
    }

    override fun getDialogStyle(): Int {
        return -1
    }

    override fun getDialogTheme(): Int {
        return -1
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.qj3, container, false)
        return binding
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        loadAd()
        EventTracker.logAdClose()
        FaceConfig.export(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 188))

        configureDialog()
        arguments?.let {
            imageUrl = it.getString(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 122),"")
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
                        RoundedCorners(baseAppComponent.getBase().dp2px(115))
                    )
            )
            .into(binding.imageView)

        // The arrow moves over the full height of the image, so it starts once the image is laid out
        if (binding.imageView.isLaidOut && !binding.imageView.isLayoutRequested) {
            val arrowLogger: LogManager.EventLogger = LogManager.tag(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 191))
            arrowLogger.log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 178) + binding + oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 82))

            ObjectAnimator.ofFloat(binding.arrowView, ooOo0Oo_2.ooOooO0O(byteArrayOf(), 5), 0f, binding.imageView.height.toFloat()).apply {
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
                    view.removeOnLayoutChangeListener(this)
                    logger.log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 11) + binding + ooOo0Oo_2.ooOooO0O(byteArrayOf(), 126))
                    ObjectAnimator.ofFloat(binding.arrowView, ooOo0Oo_2.ooOooO0O(byteArrayOf(), 139), 0f, binding.imageView.height.toFloat())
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
            liveData.observe(viewLifecycleOwner, Observer {
                timerFinished = true
                checkAndDismiss()
            })
        }
        progressAnimation.animate(
            binding.progressBar,
            duration = 3000L,
            from = 0f,
            to = 99f
        )


        binding.dismissButton.setOnClickListener {
            EventDispatcher.log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 210))
            FaceConfig.export(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 108))
            var title = getString(R.string.grj)
            var text = ""

            EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 222))
            // Keeps the dialog open while the popup is shown
            clicked = true
            ClickDialog.show(title,text).showIn(parentFragmentManager,ooOo0Oo_2.ooOooO0O(byteArrayOf(), 50))
                .subscribeBy(onNext = {
                    clicked = false
                    checkAndDismiss()
                })
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBindingReady() {

    }




    fun configureDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == android.view.KeyEvent.KEYCODE_BACK
        }
    }


    fun loadAd() {
        AdHelper.loadAd(
            adPosition = ooOo0Oo_2.ooOooO0O(byteArrayOf(), 55),
            container = binding.adContainer,
            parentFragment = this,
            listener = ResultDismissAction()
        ) { status ->
            // The status is read but not acted on here
            status.ordinal
        }
        
    }

    // Closes the dialog once the ad is loaded and the progress has run, unless the popup is open
    private fun checkAndDismiss() {
        if (!clicked && adLoaded && timerFinished) {
            binding.progressBar.progress = 100
            setResultCode(-3)
            dismissAllowingStateLoss()
        }
    }

}

/*
 * Shows a transparent, non-cancelable ad dialog whose binding is inflated and stored in
 * createBinding before onActivityCreated runs. Once the host activity exists, it either loads an
 * ad into the container or, when the splash loader lacks the checked header, logs, starts a splash
 * load and dismisses itself. The close button records a click event, sets result -2 and dismisses.
 */
package app.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.interstitial.AdHelper
import app.base.ui.dialog.fragment.AdFragment
import app.core.util.text.codec.ByteStringDecoder
import app.helper2.LogHelper
import ad.splash.loader.SplashAdLoader
import app.ui.databinding.AdDialogBinding
import app.ui.holder.LottieViewHolder
import app.ui.storage.EventTracker
import support.text.StringDecoder

class AdDialogFragment : AdFragment() {
    /**
     * Assigned in createBinding; reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AdDialogBinding

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return AdDialogBinding.inflate(inflater, container, false).also { binding = it }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Cancel is disabled and keys go to BackKeyListener, so the dialog closes only through the
        // dismiss paths below.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
        // With the header present, the ad is loaded into adContainer; otherwise the dialog is
        // dismissed without ever showing an ad.
        if (SplashAdLoader.getInstance().hasHeader(StringDecoder.decode(byteArrayOf(), 117))) {
            AdHelper.loadAd(ByteStringDecoder.decode(byteArrayOf(), 142), binding.adContainer, this, LottieViewHolder()) {}
        }else{
            LogHelper.logInfo(StringDecoder.decode(byteArrayOf(), 243), ByteStringDecoder.decode(byteArrayOf(), 26))
            SplashAdLoader.getInstance().loadSplash(StringDecoder.decode(byteArrayOf(), 27))
            dismissAllowingStateLoss() // 不显示对话框
        }
        // 设置关闭按钮点击事件
        binding.closeButton.setOnClickListener {
            // 记录关闭按钮点击事件
            EventTracker.logAdClick()
            setResult(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDismissed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

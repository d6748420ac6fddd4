/*
 * Shows an ad for one placement in a full-screen dialog that does not dim what is behind it. The
 * create factory stores Params in the fragment's arguments and keeps the result callback in a
 * field. createBinding must run before onViewCreated, because loading puts the ad into
 * binding.adContainer. onViewCreated then either asks SplashAdLoader's shared instance to load the
 * ad into that container, or only requests the header and closes. On dismissal the callback, if
 * still set, receives an ERROR result for the placement and is then cleared.
 */
package app.ad.core.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.ad.core.databinding.DialogViewHolder
import app.helper2.LogHelper
import app.media.model.ValueConsumer
import ad.splash.loader.SplashAdLoader
import app.banner.host.ViewGroupBannerHost
import app.ad.model.AdStatusResult
import ad.status.AdRequest
import app.base.ui.dialog.fragment.AdDialog
import app.base.ui.dialog.fragment.AdFragment
import app.ad.dialog.DialogStateConsumer
import app.ad.dialog.StateResetConsumer
import app.util.codec.bytes.text.ByteStringCodec
import app.util.text.builder.ByteArrayTextReaderC
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import shared.strings.StringDecoder

class AdDialogFragment : AdFragment() {
    
    /**
     * Serializable so it can be stored in the arguments Bundle; cached skips the header check and
     * hidden decides whether the placeholder is shown.
     */
    data class Params(
        val placementId: String,
        val cached: Boolean,
        val fullScreen: Boolean,
        val hidden: Boolean
    ) : java.io.Serializable {
        /**
         * Declared in the body, so it is left out of the data class's equals, hashCode and copy,
         * but it is still serialized; it picks which message goes with the ERROR result on
         * dismissal.
         */
        var retryable: Boolean = false
    }

    companion object Factory {
        private const val PARAMS_KEY = "params"
        fun create(
            params: Params,
            callback: ValueConsumer<AdStatusResult<AdRequest>>
        ): AdDialogFragment {
            val fragment = AdDialogFragment()
            // Unlike args, the callback lives only in a field, so it is not restored when the
            // system recreates the fragment.
            fragment.args = params
            fragment.callback = callback
            return fragment
        }
    }
    
    lateinit var binding: DialogViewHolder
    // Kept in the arguments, so a dialog that the system recreates still has them
    var args: Params
        get() = requireArguments().getSerializable(PARAMS_KEY) as Params
        set(value) { arguments = Bundle().apply { putSerializable(PARAMS_KEY, value) } }

    var callback: ValueConsumer<AdStatusResult<AdRequest>>? = null
    
    /**
     * Adapts a consumer of plain AdStatus by forwarding only the status of each full result.
     */
    class StatusConsumer(private val delegate: ValueConsumer<AdStatus>) : ValueConsumer<AdStatusResult<AdRequest>> {
        override fun accept(value: AdStatusResult<AdRequest>) {
            delegate.accept(value.status)
        }
    }

    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AdDialog(context, net.gandroidkuj.ujbctseasy.R.style.AdDialogTheme)
        // A zero dim amount leaves the content behind the dialog undarkened.
        dialog.window?.setDimAmount(0.0f)
        return dialog
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        dialog?.window?.let { window ->
            val decorView = window.decorView
            // The sticky immersive flag hides the status and navigation bars again after the user
            // swipes them in; the layout flags let content draw beneath them.
            decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
            )
            if (Build.VERSION.SDK_INT >= 28) {
                // The attributes are changed and then assigned back so that the window applies the
                // new cutout mode.
                val layoutParams = window.attributes
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = layoutParams
            }
        }
        
        val placementId = args.placementId
        val cached = args.cached
        // Logs the placement and the cached flag.
        LogHelper.logInfo(ByteStringCodec.decode(byteArrayOf(), 195), ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 7, StringBuilder(), placementId).append(StringDecoder.decode(byteArrayOf(), 4)).append(cached).toString())
        
        // Without a placement, or when an uncached ad has no header yet, the header is requested and the dialog closes
        val shouldLoad = if (placementId.isEmpty()) {
            LogHelper.logInfo(ByteStringCodec.decode(byteArrayOf(), 245), StringDecoder.decode(byteArrayOf(), 118))
            false
        } else if (!cached && !SplashAdLoader.Companion.getInstance().hasHeader(placementId)) {
            LogHelper.logInfo(StringDecoder.decode(byteArrayOf(), 179), ByteStringCodec.decode(byteArrayOf(), 218))
            SplashAdLoader.Companion.getInstance().loadSplash(placementId)
            false
        } else {
            true
        }
        
        if (shouldLoad) {
            // This fragment is passed as owner, along with two consumers that are given this
            // fragment as well.
            SplashAdLoader.Companion.getInstance().loadAdWithCallbacks(
                placementId,
                ViewGroupBannerHost(binding.adContainer),
                this,
                StateResetConsumer(this),
                DialogStateConsumer(this)
            )
        } else {
            // The result is set before dismissing, and dismissAllowingStateLoss avoids an
            // exception if the state is already saved.
            setResult(-2)
            dismissAllowingStateLoss()
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        callback?.accept(
            AdStatusResult(
                AdRequest(args.placementId),
                AdStatus.ERROR,
                if (args.retryable) StringDecoder.decode(byteArrayOf(), 98) else StringDecoder.decode(byteArrayOf(), 229)
            )
        )
        // Clearing the callback stops a second dismissal from reporting again.
        callback = null
    }
    
    override fun getBackgroundDrawable(): Drawable {
        // A transparent background keeps the dialog from covering content where there is no ad.
        return resources.getDrawable(android.R.color.transparent, null)
    }
    
    /**
     * Close requests get no handling here.
     */
    override fun onCloseRequested() {
    }
    
    override fun getLayoutId(): Int {
        return 49
    }
    
    override fun getTheme(): Int {
        return net.gandroidkuj.ujbctseasy.R.style.AdDialogTheme
    }
    
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DialogViewHolder.inflate(
            inflater,
            container,
            false
        )
        // The placeholder is shown only when hidden is true; otherwise it takes no space.
        binding.placeholder.visibility = if (args.hidden) View.VISIBLE else View.GONE
        return binding
    }
    
    override fun getWindowAnimRes(): Int {
        return -1
    }
    
    override fun getSoftInputMode(): Int {
        return -1
    }
}

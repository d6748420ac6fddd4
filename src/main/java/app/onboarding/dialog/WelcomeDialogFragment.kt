/*
 * Shows a welcome dialog that only its buttons can close, and makes links in its message tappable
 * through a view model. Each of the two buttons logs an event, passes a button constant to
 * doDismiss and dismisses with state loss allowed. Only commitNegative also records the current
 * time as the first launch, in both PrefsStore and FeatureFlags, and then refreshes AppInfo.
 */
package app.onboarding.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import app.core.common.base.config.store.FeatureFlags
import app.core.common.base.dialog.AdFragment
import app.core.common.base.util.display.ScreenMetrics
import app.sdk.core.app.info.AppInfo
import app.cache.mapping.EventDispatcher
import app.prefs3.PrefsStore
import app.ui.main.databinding.WelcomeDialogBinding
import app.util.codec.text.impl.TextCodec
import support.text.StringDecoder

import kotlin.math.roundToInt

class WelcomeDialogFragment : AdFragment() {

    lateinit var binding: WelcomeDialogBinding
    /**
     * Obtained from the activity's store, so the instance is tied to the activity and not to this
     * fragment; it is first created on use in onActivityCreated.
     */
    private val viewModel: WelcomeViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WelcomeViewModel::class.java)
    }

    // 80% of the screen height
    override fun getDialogHeight(): Int = (ScreenMetrics.getScreenHeight() * 0.8f).roundToInt()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = WelcomeDialogBinding.inflate(inflater, container, false)
        binding.commitNegative.setOnClickListener {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 102))
            doDismiss(DialogInterface.BUTTON_POSITIVE)
            // The time is read once so that PrefsStore and FeatureFlags store the same value, and
            // AppInfo.update runs only after both writes.
            val firstLaunch = System.currentTimeMillis()
            PrefsStore.instance.firstLaunch = firstLaunch
            FeatureFlags.putLong(TextCodec.decode(byteArrayOf(), 79), firstLaunch)
            AppInfo.update()
            dismissAllowingStateLoss()
        }
        binding.commitPositive.setOnClickListener {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 111))
            doDismiss(DialogInterface.BUTTON_NEGATIVE)

            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside do not cancel the dialog.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismissCleanup() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // binding was assigned in onCreateView, which runs earlier, so the message view exists
        // here; LinkMovementMethod lets clickable spans in the returned text react to taps.
        val modifiedText = viewModel.applyLinks(binding.message.text)
        binding.message.text = modifiedText
        binding.message.movementMethod = LinkMovementMethod.getInstance()

        EventDispatcher.log(TextCodec.decode(byteArrayOf(), 131))
    }

    companion object
}

/*
 * Shows a result screen filled from the activity-scoped view model's ad request, and places a
 * finger guide over its button once that button has been laid out. If the request is not a
 * PageContentProvider, it reports false through the callback and then clears it. The view returned
 * by the helper is kept so that onDestroyView can detach it.
 */
package app.ui.fingerprint.result

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.media.model.BiConsumer
import app.core.ui.base.fragment.binding.BaseBindingFragment
import app.feature.main.content.databinding.layout.ConnectivityReceiverRegistry
import app.onboarding.tips.PageContentProvider
import app.push.receiver.AdSplashViewModel
import app.security.strings.codec.runtime.StringCodec
import com.tz.gg.zz.utils.FingerHelper
import support.text.StringDecoder

class ResultFragment : BaseBindingFragment<ConnectivityReceiverRegistry>() {

    /**
     * The view model belongs to the activity, so it is shared with other fragments of that
     * activity.
     */
    val viewModel: AdSplashViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AdSplashViewModel::class.java)
    }

    val fingerHelper = lazy { FingerHelper(StringDecoder.decode(byteArrayOf(), 26), StringDecoder.decode(byteArrayOf(), 234), true, this) }

    /**
     * It is cleared after reporting false, so that path notifies it only once.
     */
    var callback: BiConsumer<Fragment, Boolean>? = null

    var fingerprintView: View? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading value here creates the helper if bindState never did.
        fingerHelper.value.detachFromParent(fingerprintView)
    }

    override fun clearCallbacks() {
    }

    /**
     * The fragment adds the returned root itself, so it is not attached here.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConnectivityReceiverRegistry {
        return ConnectivityReceiverRegistry.inflate(
            inflater,
            container,
            false
        )
    }

    override fun bindState() {
        val request = viewModel.adRequest
        if(request !is PageContentProvider) {
            callback?.accept(this, false)
            callback = null
        } else {
            binding.nameText.text = viewModel.adRequest.resultInfo().title
            binding.subtitleText.text = viewModel.adRequest.resultInfo().subtitle
            binding.button.text = viewModel.adRequest.resultInfo().targetInfo
            // When get returns null, the cover and uri keep their inflated values.
            val fragment = request.fragmentRef.get()
            if(fragment != null) {
                binding.coverImage.setImageDrawable(fragment.cover)
                binding.uriText.text = fragment.uri
            }
            // Place the finger guide once the button has a size; otherwise wait for its layout
            if(binding.button.isLaidOut && !binding.button.isLayoutRequested) {
                // The guide is added only while the fragment is visible.
                if(isVisible) {
                    fingerprintView = fingerHelper.value.showFinger(binding.rootLayout, binding.button, size = 130f)
                }
            } else {
                binding.button.addOnLayoutChangeListener(LayoutChangeListener(this))
            }
        }


        // The click listener is set in both branches.
        binding.button.setOnClickListener(ActionClickListener(this))

    }

    companion object {
        /**
         * This runs once, when the class is first initialized, and its result is discarded.
         */
        init {
            StringCodec.decode(byteArrayOf(), 63)
        }
    }
}

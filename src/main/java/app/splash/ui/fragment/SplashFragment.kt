/*
 * Splash screen that sends a show event, plays an asset animation, fills two text views from the
 * shared ad request, and after a timeout reports true to a one-shot callback. The view model is
 * scoped to the host activity, so its ad data is shared with other fragments of that activity. A
 * matching event is sent when the view is destroyed.
 */
package app.splash.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.cache.mapping.EventDispatcher
import app.chat.presenter.binding.SplashBinding
import app.core.ui.BaseBindingFragment
import app.media.model.BiConsumer
import app.push.receiver.AdSplashViewModel
import app.util.codec.TextDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.gandroidkuj.ujbctseasy.R
import support.codec.StringDecoder

class SplashFragment : BaseBindingFragment<SplashBinding>() {

    companion object {
        init {
            // Decoded at class load; the result is not kept
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (50 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    /**
     * Lazy, so the activity is looked up only on first use, which must come after the fragment is
     * attached because requireActivity throws otherwise.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(AdSplashViewModel::class.java)
    }

    /**
     * Set by the caller before the timeout fires; it is invoked at most once because it is cleared
     * right after being called.
     */
    var resultCallback: BiConsumer<Fragment, Boolean>? = null

    override fun setupViews() {
        EventDispatcher.dispatchEvent(
            run {
                val bytes = ByteArray(27)
                // Undoes a running XOR: each byte is XORed with the one before it, walking
                // backwards so every step still sees the previous byte unchanged, then the first
                // byte is XORed with a fixed key.
                for (i in 26 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (244 xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            },
            viewModel.adExtras,
        )

        // Tied to the fragment's lifecycle scope, so the wait is cancelled if the fragment is
        // destroyed first and the callback is then never called.
        lifecycleScope.launch {
            // maxLoadCount is treated as seconds: 5 gives a 5000 ms wait, and 0 or less continues
            // at once.
            delay(viewModel.adResponse.maxLoadCount * 1000L)

            resultCallback?.accept(this@SplashFragment, true)
            resultCallback = null
        }

        binding.animationView.run {
            setImageAssetsFolder(
                TextDecoder.decode(
                    byteArrayOf(),
                    242,
                ),
            )

            setAnimation(
                StringDecoder.decode(byteArrayOf(), 222),
            )

            playAnimation()
        }

        val extra = viewModel.adRequest.resultInfo()

        binding.extraText.text = extra.text
        binding.valueText.text = extra.value
    }

    override fun releaseResources() {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SplashBinding {
        return SplashBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Uses the same activity-scoped extras as the event sent in setupViews, so both events
        // carry matching ad data.
        EventDispatcher.dispatchEvent(
            run {
                val bytes = ByteArray(1)
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (209 xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            },
            viewModel.adExtras,
        )
    }
}

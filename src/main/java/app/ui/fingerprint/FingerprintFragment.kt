/*
 * A fragment that fills its title, text and confirm button from the shared view model's current
 * suggestion. It shows up to four page items in a four-column grid and points an animated finger
 * helper at the confirm button. The finger appears either at once, when the button is already laid
 * out, or through FingerprintLayoutListener after the next layout. Both paths store the returned
 * view in fingerView, which onDestroyView detaches. When the request is not onboarding pages, the
 * dismiss callback gets false and is cleared.
 */
package app.ui.fingerprint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.media.model.BiConsumer
import app.frame.ui.base.fragment.binding.FrameViewHolder
import app.feature.ad.scene.binding.layout.FingerprintBinding
import app.push.receiver.AdSplashViewModel
import app.ui.recycler.ImageTextAdapter
import app.cache.dao.ShelfItem
import app.onboarding.tips.OnboardingPages
import app.widget.recycler.MultiTypeAdapter
import com.tz.gg.zz.utils.FingerHelper
import net.gandroidkuj.ujbctseasy.R
import androidx.lifecycle.ViewModelProvider
import support.text.StringDecoder

class FingerprintFragment : FrameViewHolder<FingerprintBinding>() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 12)
        }
    }

    /**
     * Scoped to the activity, so fragments of the same activity share this instance and its ad
     * request.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity())[AdSplashViewModel::class.java]
    }

    /**
     * Built on first use; renders ShelfItem entries through ImageTextAdapter.
     */
    val adapter by lazy {
        MultiTypeAdapter().apply {
            register(ShelfItem::class, ImageTextAdapter())
        }
    }

    /**
     * Holds the view returned by showFinger; stays null until one of the two finger paths runs.
     */
    var fingerView: View? = null
    /**
     * Receives false from initView when the request is not onboarding pages, or true from
     * ConfirmClickListener; each caller sets it to null after calling it.
     */
    var dismissCallback: BiConsumer<Fragment, Boolean>? = null

    /**
     * Kept as a Lazy object so the layout listener and onDestroyView can read value; the helper is
     * built on the first read.
     */
    val fingerHelperLazy = lazy {
        FingerHelper(
        StringDecoder.decode(byteArrayOf(), 223), StringDecoder.decode(byteArrayOf(), 92), true, this
    )
    }

    override fun initData() {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FingerprintBinding {
        return FingerprintBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        val request = viewModel.adRequest
        if (request is OnboardingPages) {
            (binding as FingerprintBinding).titleView.text = viewModel.adRequest.currentSuggestion.title
            (binding as FingerprintBinding).contentView.text = viewModel.adRequest.currentSuggestion.description
            (binding as FingerprintBinding).confirmButton.text = viewModel.adRequest.currentSuggestion.targetInfo

            // show the finger guide now if the button is already laid out, else after its next layout
            val confirmButton: View = (binding as FingerprintBinding).confirmButton
            // A finished layout with none pending means the button's position is settled, so the
            // finger can be placed against it now.
            if (confirmButton.isLaidOut && !confirmButton.isLayoutRequested) {
                // When the fragment is not visible on this path, no finger is shown and no
                // listener is added.
                if (isVisible) {
                    val helper = fingerHelperLazy.value
                    val fingerIcon = (binding as FingerprintBinding).fingerContainer
                    fingerView = helper.showFinger(
                        fingerIcon, (binding as FingerprintBinding).confirmButton, size = 130.0f
                    )
                }
            } else {
                // The listener removes itself on the first layout change and shows the finger
                // then.
                confirmButton.addOnLayoutChangeListener(FingerprintLayoutListener(this))
            }

            request.pages?.let { list ->
                if ((binding as FingerprintBinding).recyclerView.adapter == null) {
                    (binding as FingerprintBinding).recyclerView.adapter = adapter
                }
                // Caps the grid at four items: a list of 6 shows items 0 to 3, and a list of 3
                // shows all three.
                adapter.items = if (list.size >= 4) list.subList(0, 4) else list
                adapter.notifyDataSetChanged()
            }
        } else {
            // Reports failure for any request type other than OnboardingPages.
            dismissCallback ?.accept(this, false)
            dismissCallback = null
        }

        (binding as FingerprintBinding).recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        (binding as FingerprintBinding).confirmButton.setOnClickListener(ConfirmClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading value builds the helper even if no finger was ever shown, and fingerView may
        // still be null here.
        fingerHelperLazy.value.detachFromParent(fingerView)
    }
}

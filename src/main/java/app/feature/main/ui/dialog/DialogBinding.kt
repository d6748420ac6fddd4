/*
 * Shows a non-cancelable dialog that plays an animation, loads an ad into its container and closes
 * with result -2 when confirm is tapped. createBinding sets binding before onActivityCreated uses
 * it. There the dialog blocks outside taps and the back key, starts the animation, then calls
 * AdHelper.loadAd with the container view, this fragment, an ItemViewHolder renderer and
 * AdStatusLogger as its status callback.
 */
package app.feature.main.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.fragment.AdFragment
import app.ad.interstitial.AdHelper
import app.feature.main.ui.binding.DialogLayoutBinding
import app.feature.main.ui.holder.ItemViewHolder
import app.ui.storage.EventTracker
import app.util.text.codec.core.ByteStringDecoder
import oO00OO00.o0O00o.ooOo0Oo_2

class DialogBinding : AdFragment() {

    lateinit var binding: DialogLayoutBinding


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DialogLayoutBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
        binding.animationView.setAnimation(ByteStringDecoder.decode(byteArrayOf(), 166))
        binding.animationView.playAnimation()
        AdHelper.loadAd(
            ooOo0Oo_2.ooOooO0O(
                byteArrayOf(),
                42
            ), binding.container, this, ItemViewHolder(), AdStatusLogger
        )
        binding.confirmButton.setOnClickListener {
            // The click is logged before the result is set and the dialog is closed.
            EventTracker.logAdClick()
            setResult(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismissed() {

    }

    /**
     * A transparent background lets only the inflated layout show.
     */
    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }
}

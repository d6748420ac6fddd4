/*
 * Shows a dialog that plays an animation over an undimmed, dark, rounded background, with the
 * window height wrapping its content. createBinding inflates the layout and stores the binding,
 * and onActivityCreated then uses it to set, start and listen to the animation, so inflation must
 * come first.
 */
package app.dialog.animation

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.fragment.AdFragment
import app.base.ui.view.widget.drawable.shape.BackgroundDrawable
import app.ui.binding2.AnimationBinding
import common.text.StringDecoder
import toolkit.core.common.ext.CoroutineUtils

class AnimationDialogFragment : AdFragment() {
    lateinit var binding: AnimationBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // binding is lateinit and only assigned in createBinding, so touching it before inflation
        // throws.
        binding.animationView.setAnimation(StringDecoder.decode(byteArrayOf(), 178))
        binding.animationView.playAnimation()
        binding.animationView.addAnimatorListener(AnimationListener(this))
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        // A dim amount of zero leaves the screen behind the dialog undimmed; if there is no dialog
        // or window, the safe calls skip all of this.
        params?.dimAmount = 0f
        window?.setAttributes(params)
    }

    override fun getBackgroundDrawable(): Drawable =
        BackgroundDrawable(context, 0xCC222222.toInt()).also {
                context?.also { c ->
                    it.setCornerRadius(CoroutineUtils.dp(c, 10))
                }
            }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return AnimationBinding
            .inflate(inflater, container, false).also {
                binding = it
            }
    }

    override fun getWindowHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onDetachHook() {
    }
}

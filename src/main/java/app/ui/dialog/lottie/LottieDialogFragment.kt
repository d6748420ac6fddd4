/*
 * Shows a dark, rounded, undimmed dialog with a message and an animation, and dismisses itself
 * when the animation ends. createBinding must run first, because onActivityCreated uses the stored
 * binding. onActivityCreated reads the message and an animation choice from the arguments, shows
 * the text, then loads and plays one of two animations.
 */
package app.ui.dialog.lottie

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import lib.strings.StringDecoder

import app.ui.common.dialog.databinding.DialogBinding
import app.base.ui.core.fragment.AdFragment
import app.base.ui.core.widget.drawable.shape.RoundedColorDrawable
import app.util.text.codec.ByteStringCodec
import core.common.ui.dimen.pxFrom

class LottieDialogFragment : AdFragment() {

    /**
     * Together with defaultAnimation, this keeps its initial value when arguments are null: empty
     * text and the default animation.
     */
    private var message = ""
    private var defaultAnimation = true
    override val layoutHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun createBackground(): Drawable {
        // The color is ARGB: alpha 0xcc (204 of 255, about 80% opaque) over dark gray. toInt() is
        // needed because the literal is outside Int range as written.
        val background = RoundedColorDrawable(context, 0xcc222222.toInt())
        context?.let { background.setCornerRadius(it.pxFrom(12)) }
        return background
    }

    private lateinit var binding: DialogBinding

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewDataBinding {
        // Kept in a lateinit field, so reading it in onActivityCreated before this runs would
        // throw UninitializedPropertyAccessException.
        binding = DialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = arguments
        if (args != null) {
            // The "" default turns a missing key into an empty message rather than null.
            val text = args.getString(StringDecoder.decode(byteArrayOf(), 52), "")
            message = text
            // A missing flag counts as true and selects the else branch below.
            defaultAnimation = args.getBoolean(StringDecoder.decode(byteArrayOf(), 172), true)
        }
        binding.messageView.text = message
        if (!defaultAnimation) {
            binding.animationView.setAnimation(ByteStringCodec.decode(byteArrayOf(), 102))
        } else {
            binding.animationView.setAnimation(ByteStringCodec.decode(byteArrayOf(), 231))
        }
         binding.animationView.playAnimation()
            // Closes the dialog once the animation has finished playing.
            binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    // Allowing state loss avoids an IllegalStateException if the animation ends
                    // after the fragment state was saved.
                    dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }
            })
        }
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val params = it.attributes
            // A zero dim amount leaves the screen behind the dialog fully visible; reassigning
            // attributes makes the window apply it.
            params?.dimAmount = 0f
            it.attributes = params
        }
    }

    override fun onDismissCleanup() {


    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

    companion object {

        init {
            ByteStringCodec.decode(byteArrayOf(), 115)
            StringDecoder.decode(byteArrayOf(), 92)
        }
    }

}

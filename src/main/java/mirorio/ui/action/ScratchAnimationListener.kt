/*
 * Fly-animation listener that ignores the start and progress callbacks. When the flight ends, it
 * hides the fragment's image view and, if the fragment's checkbox flag is set, clicks the action
 * button.
 */
package mirorio.ui.action

import android.animation.Animator
import android.view.View
import app.modules.mirorio.ui.binding.MirorioBinding
import app.ui.flyanim.ViewFlyer
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class ScratchAnimationListener(val fragment:MirorioFragment): ViewFlyer.FlyListener {
    override fun onAnimationStart(animator: Animator) {

    }

    override fun update(progress: Float) {
    }

    override fun onAnimationEnd(animator: Animator) {
        val mBinding = fragment.requireBinding() as MirorioBinding
        mBinding.views.imageView.visibility = View.INVISIBLE
        // performClick runs the button's own click handling, so the follow-up acts like a user
        // tap.
        if (fragment.checkboxChecked) {
            val mBinding = fragment.requireBinding() as MirorioBinding
            mBinding.views.actionButton.performClick()
        }
    }
}

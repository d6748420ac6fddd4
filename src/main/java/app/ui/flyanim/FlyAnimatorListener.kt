/*
 * Each flight animator built by FlyAnimationHelper gets one of these, which drops that flight's
 * temporary ImageView once it ends and forwards start and end callbacks.
 */
package app.ui.flyanim

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView

// Removes the flying image when its animation ends and forwards start and end callbacks
class FlyAnimatorListener(@JvmField val container: ViewGroup,
                          @JvmField val flyImage: ImageView,
                          @JvmField val proxyListener: ViewFlyer.FlyListener?,
                          @JvmField val valueAnimator: ValueAnimator,
                          @JvmField val selector: ViewFlyer.FlyListener?
)
    : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        // On onAnimationStart: call selector.onAnimationStart
        selector?.onAnimationStart(animator)
    }

    override fun onAnimationEnd(animator: Animator) {
        // The image leaves the container before the callback runs, so the listener never sees it
        // still attached.
        container.removeView(flyImage)
        // Passes the stored animator, not the argument; FlyAnimationHelper supplies the same
        // listener twice.
        proxyListener?.onAnimationEnd(valueAnimator)
    }

    override fun onAnimationCancel(animator: Animator) {
    }
    override fun onAnimationRepeat(animator: Animator) {
    }
}

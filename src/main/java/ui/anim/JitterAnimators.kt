/*
 * Builds a JitterAnimator for the view and lifecycle, sets it to repeat with no start delay, then
 * cancels and starts it through its helper, so it is returned already started.
 */
package ui.anim

import android.view.View
import androidx.lifecycle.Lifecycle
import com.vellafen.baselib.view.anim.BaseAnimator
import com.vellafen.baselib.view.anim.JitterAnimator

fun createJitter(view: View, lifecycle: Lifecycle): BaseAnimator {
    val animator = JitterAnimator(
        lifecycle,view
    )
    animator.repeating.set(true)
    animator.getAnimator().startDelay = 0
    animator.animatorHelper.cancel(animator)
    animator.animatorHelper.start(animator)
    return animator
}

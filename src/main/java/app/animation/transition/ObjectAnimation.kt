/*
 * Animates one view property with an ObjectAnimator and reports its progress as AnimationEvent
 * values written to getState(). animate builds a fresh animator, attaches the listener, sets an
 * ease-in-out curve and starts it. The listener maps start, repeat, cancel and end to StartEvent,
 * IdleEvent, EmptyEvent and EndEvent. cancel stops the animator and drops both the listener and
 * the animator, so a later animate call runs without publishing events.
 */
package app.animation.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.animation.transition.AnimationEvent.EmptyEvent
import app.animation.transition.AnimationEvent.EndEvent
import app.animation.transition.AnimationEvent.IdleEvent
import app.animation.transition.AnimationEvent.StartEvent
import oO00OO00.o0O00o.ooOo0Oo_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

internal class ObjectAnimation(
    host: LifecycleOwner,
    block: (observer: MutableLiveData<AnimationEvent>) -> Unit
) : LifecycleAnimator(host, block) {

    /**
     * Each callback writes null instead of an event once animator has been cleared.
     */
    var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            animator?.removeListener(this)
            getState().value = animator?.let { EndEvent(animation) }
        }

        override fun onAnimationRepeat(animation: Animator) {
            getState().value = animator?.let { IdleEvent() }
        }

        override fun onAnimationCancel(animation: Animator) {
            getState().value = animator?.let { EmptyEvent() }
        }

        override fun onAnimationStart(animation: Animator) {
            getState().value = animator?.let { StartEvent(animation) }
        }

    }

    var animator: ObjectAnimator? = null

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun cancel() {
        animator?.cancel()
        listener = null
        animator = null
    }

    override fun animate(view: View, duration: Long, vararg float: Float) {
        // The property name comes from the lookup call. The values are keyframes, so passing a
        // single value animates from the property's current value.
        animator = ObjectAnimator.ofFloat(view, ooOo0Oo_2.ooOooO0O(byteArrayOf(), 218), *float)
        listener?.let { animator?.addListener(it) }
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.duration = duration
        animator?.start()
    }
}

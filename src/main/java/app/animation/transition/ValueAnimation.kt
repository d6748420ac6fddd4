/*
 * Animates a bare float with a ValueAnimator and publishes each frame as a TextEvent whose text is
 * Gauge.instance.formatValue of the current value, with StartEvent and EndEvent around the run.
 * animate and animateWithDelay both build a new animator, configure it, call addListeners and only
 * then start it, so the listeners see the first frame. Repeat and cancel publish nothing. cancel
 * also clears animator, after which any pending update writes null.
 */
package app.animation.transition

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import app.animation.transition.AnimationEvent.EndEvent
import app.animation.transition.AnimationEvent.StartEvent
import app.animation.transition.AnimationEvent.TextEvent
import app.decimal.config.Gauge
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

internal class ValueAnimation(
    host: LifecycleOwner,
    block: (observer: MutableLiveData<AnimationEvent>) -> Unit
) : LifecycleAnimator(host, block) {

    var animator: ValueAnimator? = null

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun cancel() {
        animator?.cancel()
        animator = null
    }

    /**
     * Attaches to whichever animator is current, so calling it twice on one animator publishes
     * every event twice.
     */
    fun addListeners() {
        // Each animated value is published as formatted text
        animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // The cast holds because the animator is always built with ofFloat.
                val value = animation.animatedValue as Float
                getState().value = if (animator != null) TextEvent(Gauge.instance.formatValue(value)) else null
            }
        })
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                getState().value = EndEvent(animation)
            }

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {
                getState().value = StartEvent(animation)
            }
        })
    }

    override fun animate(view: View, duration: Long, vararg float: Float) {
        animator = ValueAnimator.ofFloat(*float)
        animator?.duration = duration
        addListeners()
        animator?.start()
    }

    fun animateWithDelay(
        delay: Long, duration: Long,
        interpolator: TimeInterpolator,
        vararg float: Float
    ) {
        animator = ValueAnimator.ofFloat(*float)
        animator?.duration = duration
        // Unlike animate, which keeps the ValueAnimator default curve, this uses the caller's
        // interpolator and waits delay milliseconds before the first frame.
        animator?.interpolator = interpolator
        animator?.startDelay = delay
        addListeners()
        animator?.start()
    }
}

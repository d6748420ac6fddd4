/*
 * Loops two ObjectAnimators over the same float values together in one AnimatorSet on a view,
 * publishing AnimationEvent values on the inherited LiveData. cancel discards the set and
 * listener, so later pause and resume calls do nothing.
 */
package app.animation.transition

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleOwner as AdHost
import androidx.lifecycle.MutableLiveData
import lib.strings.StringDecoder

class LoopingAnimator(owner: AdHost, block: (MutableLiveData<AnimationEvent>) -> Unit) :
  LifecycleAnimator(owner, block) {

  private var animatorSet: AnimatorSet? = null

  // Publishes animator callbacks as events while an animation set exists
  private var animatorListener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
    // Each callback posts null instead of an event when no set is held.
    override fun onAnimationRepeat(animation: Animator) {
      getState().value = animatorSet?.let { AnimationEvent.IdleEvent() }
    }

    override fun onAnimationEnd(animation: Animator) {
      getState().value = animatorSet?.let { AnimationEvent.EndEvent(animation) }
    }

    override fun onAnimationCancel(animation: Animator) {
      getState().value = animatorSet?.let { AnimationEvent.EmptyEvent() }
    }

    override fun onAnimationStart(animation: Animator) {
      getState().value = animatorSet?.let { AnimationEvent.StartEvent(animation) }
    }
  }

  override fun pause() {
    animatorSet?.pause()
  }

  override fun animate(view: View, duration: Long, vararg f: Float) {
    animatorSet = AnimatorSet()
    val lux = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 14), *f)
    val luy = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 173), *f)
    animatorSet?.apply {
      addListener(animatorListener)
      // The set's duration overrides each child's, so for duration 500 and f = 0f, 1f each
      // property decelerates from 0 to 1 in 500 ms, then restarts at 0.
      setDuration(duration)
      // Both children repeat forever, so the set never ends by itself; it stops only through
      // cancel, which reports onAnimationCancel and then onAnimationEnd.
      lux?.repeatCount = ValueAnimator.INFINITE
      lux?.repeatMode = ValueAnimator.RESTART
      luy?.repeatCount = ValueAnimator.INFINITE
      luy?.repeatMode = ValueAnimator.RESTART
      interpolator = DecelerateInterpolator()
      play(lux)?.with(luy)
      start()
    }
  }

  override fun resume() {
    animatorSet?.resume()
  }

  override fun cancel() {
    animatorSet?.cancel()
    // Cleared only after cancelling, so those cancel and end callbacks still find the set and post
    // their events.
    animatorListener = null
    animatorSet = null
  }
}

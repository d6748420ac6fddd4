/*
 * Base for animators tied to a LifecycleOwner. The constructor registers an observer that calls
 * the subclass's pause on create and resume on resume. On destroy it calls cancel and then
 * unregisters. It finally hands the shared event LiveData to the block.
 */
package app.animation.transition

import android.view.View
import app.lifecycle2.LifecycleCallbacks
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper
import androidx.lifecycle.LifecycleOwner as AdHost
import androidx.lifecycle.MutableLiveData

abstract class LifecycleAnimator(
  private val owner: AdHost,
  block: (MutableLiveData<AnimationEvent>) -> Unit
) {
  /**
   * init passes getState() to block, so this LiveData is always created during construction, and
   * the same instance is returned afterwards.
   */
  private val state = lazy { MutableLiveData<AnimationEvent>() }

  init {
    // Follows the owner's lifecycle: pause, resume and finally cancel the animation
    val lifecycle2 = owner.lifecycle
    object : LifecycleCallbacks {
      override fun onStart(owner: AdHost) {
      }

      override fun onResume(owner: AdHost) {
        resume()
      }

      override fun onPause(owner: AdHost) {
      }

      override fun onStop(owner: AdHost) {
      }

      override fun onCreate(owner: AdHost) {
        pause()
      }

      override fun onDestroy(owner: AdHost) {
        cancel()
        lifecycle2.removeObserver(ObscureDefaultLifecycleObserverWrapper(this))
      }

    }.also { lifecycle2.addObserver(ObscureDefaultLifecycleObserverWrapper(it)) }
    block(getState())
  }

  fun getState(): MutableLiveData<AnimationEvent> = state.value

  abstract fun pause()
  abstract fun animate(view: View, duration: Long, vararg f: Float)
  abstract fun resume()
  abstract fun cancel()
}

/*
 * A function object that receives a MutableLiveData of AnimationEvent and subscribes a
 * FlyUpdateObserver to it. It holds the view, the start and end bounds, the container and the
 * listener that the observer reads through its back-reference.
 */
package app.ui.flyanim

import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.animation.transition.AnimationEvent
import app.ui.flyanim.ViewFlyer.Bounds
import app.ui.flyanim.ViewFlyer.FlyListener

class AnimatedImageObserver(
    val lifecycleOwner:LifecycleOwner,
    val updateListener: FlyListener?,
    val imageView: ImageView,
    val startPosition: Bounds,
    val endPosition: Bounds,
    val container:ViewGroup,
    duration:Long
):Function1<MutableLiveData<AnimationEvent>,Unit> {

    override fun invoke(data: MutableLiveData<AnimationEvent>) {
        // Because the observation is bound to lifecycleOwner, LiveData delivers events only while
        // the owner is active and removes the observer when the owner is destroyed.
        data.observe(this.lifecycleOwner, FlyUpdateObserver<AnimationEvent>(this))
    }

}

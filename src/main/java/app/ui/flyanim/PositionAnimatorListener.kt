/*
 * An animator update listener that moves an ImageView in a straight line from the start bounds to
 * the end bounds as the animated fraction changes.
 */
package app.ui.flyanim

import android.animation.ValueAnimator
import android.widget.ImageView
import app.ui.flyanim.ViewFlyer.Bounds
import app.ui.flyanim.ViewFlyer.FlyListener

class PositionAnimatorListener(
    val updateListener: FlyListener?,
    val view: ImageView,
    val startPosition: Bounds,
    val endPosition: Bounds
) : ValueAnimator.AnimatorUpdateListener {

    final override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The cast requires a float-valued animator. Any other animated value throws a
        // ClassCastException.
        val value = valueAnimator.getAnimatedValue() as Float
        if (updateListener != null) {
            updateListener.update(value)
        }
        // This linearly interpolates the left edge. For example, with a start of 100, an end of
        // 300 and a value of 0.25, x becomes 150.
        view.x = (endPosition.left - startPosition.left) * value + startPosition.left
        view.y = ((endPosition.top - startPosition.top) * value) + startPosition.top
    }
}

package app.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** Moves a view across its width, again and again, in [duration] ms a pass. */
class TranslationAnimator {
    var duration = 0L
    var animator: ObjectAnimator? = null

    fun start(view: View) {
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.width.toFloat(), -view.width.toFloat()).also {
            it.duration = duration
            it.repeatCount = ValueAnimator.INFINITE
            it.start()
        }
    }
}

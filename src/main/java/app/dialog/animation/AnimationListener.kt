package app.dialog.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

// Closes the "done" animation dialog once its animation has played
class AnimationListener(private val fragment: AnimationDialogFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.dismissAllowingStateLoss()
    }
}

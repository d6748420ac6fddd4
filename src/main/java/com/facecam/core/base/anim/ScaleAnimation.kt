/*
 * Runs an endless scale pulse on a view and ties its end to a lifecycle.
 */
package com.facecam.core.base.anim

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Pulses the view between the scales [from] and [to], [duration] ms each way, until [owner] is destroyed. */
fun View.startScaleAnimation(owner: LifecycleOwner, from: Float, to: Float, duration: Long) {
    val animator = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to)
    ).apply {
        this.duration = duration
        // With INFINITE and REVERSE, going from 1.0 to 1.1 over 600 ms grows the view, then
        // shrinks it back, over and over.
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        start()
    }
    // Without this cancel, the endless animator would keep running after the owner is gone.
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            animator.cancel()
        }
    })
}

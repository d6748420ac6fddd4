/*
 * Starts a zoom on a view, tied to a lifecycle owner, with an animator chosen by the position of
 * the zoom entry in AnimType.
 */
package anim.zoom

import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.mc.cpyr.lib_common.utils.anim.AnimType

import kotlin.NoWhenBranchMatchedException

import app.animation.transition.LoopingAnimator
import app.animation.transition.ObjectAnimation
import app.animation.transition.ObjectAnimationWithListener
import app.animation.transition.ValueAnimation

/**
 * The defaults run from 1 to 1.1 over 1000 ms.
 */
fun View.zoom(host: LifecycleOwner, from: Float = 1f, to: Float = 1.1f, durationMs: Long = 1000) {
    startZoom(host, from, to, durationMs)
}

fun View.startZoom(host: LifecycleOwner, from: Float, to: Float, durationMs: Long) {
    // the animator is picked by the position of the type in AnimType
    val an = when (AnimType.ZOOM.ordinal) {
        0 -> ValueAnimation(host) {}
        1 -> ObjectAnimation(host) {}
        2 -> LoopingAnimator(host) {}
        3 -> ObjectAnimationWithListener(host) {}
        else -> throw NoWhenBranchMatchedException()
    }
    // The start value is passed again as the last argument.
    an.animate(this, durationMs, from, to, from)
}

/*
 * Places a Lottie animation view over a chosen child of a container. The overlay's size comes from
 * a dp value, and its position comes from comparing the window locations of the two views. The
 * constructor registers the helper on the owner's lifecycle, so the owner must be a Fragment. The
 * last view built by addFingerOverlay is kept in animationView so the destroy callback can call
 * o0O0OOO on it. removeFromParent can detach a returned overlay from its ViewGroup.
 */
package com.tz.scenes.utils

import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.airbnb.lottie.LottieAnimationView

class FingerHelper(
    var assetsFolder: String,
    var animationFile: String,
    var repeatAnimation: Boolean,
    val owner: LifecycleOwner
) : DefaultLifecycleObserver {

    var animationView: LottieAnimationView? = null

    /**
     * The cast throws ClassCastException if owner is not a Fragment, even though the parameter
     * type accepts any LifecycleOwner.
     */
    init {
        (owner as Fragment).lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearAnim() {
        animationView?.o0O0OOO()
    }

    fun removeFromParent(view: View?) {
        val viewParent = view?.parent
        // A null view, or a parent that is not a ViewGroup, leaves nothing to do.
        if (viewParent != null && viewParent is ViewGroup) {
            viewParent.removeView(view)
        }
    }

    fun addFingerOverlay(
        container: ViewGroup, overlayView: View, dx: Int = 0, dy: Int = 0, fingerSizeDp: Float = 60f,
    ): View {
        val locationContainer = IntArray(2)
        val locationOverlay = IntArray(2)
        container.getLocationInWindow(locationContainer)
        overlayView.getLocationInWindow(locationOverlay)

        val context = container.context
        val lottieAnimationView = LottieAnimationView(context)
        lottieAnimationView.setImageAssetsFolder(assetsFolder)
        lottieAnimationView.setAnimation(animationFile)
        if (repeatAnimation) {
            lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE)
        }
        lottieAnimationView.o0oOoo0()
        // Only the most recent overlay is held, so an earlier one is no longer reached by
        // clearAnim.
        animationView = lottieAnimationView
        // Rounds to the nearest pixel: 60 dp at density 2.75 gives 165 + 0.5 = 165.5, truncated to
        // 165, used for both width and height.
        val fingerSizePx =
            (fingerSizeDp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val fingerSizePy =
            (fingerSizeDp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

        // Offsets of the target view inside the container, in window coordinates
        val fingerOffsetX = locationOverlay[0] - locationContainer[0] + (overlayView.width / 2)
        // X puts the overlay's left edge at the target's horizontal centre, while Y centres it
        // vertically. For example, a 100 px target with a 165 px finger gives (100 - 165) / 2 =
        // -32 after integer truncation, so the finger starts 32 px above the target's top.
        val fingerOffsetY = locationOverlay[1] - locationContainer[1] + (overlayView.height -fingerSizePy)/2

        // dx and dy are added as raw pixels after the computed position, not as dp.
        lottieAnimationView.x = fingerOffsetX.toFloat() + dx
        lottieAnimationView.y = fingerOffsetY.toFloat() + dy

        val layoutParams = ViewGroup.LayoutParams(fingerSizePx, fingerSizePy)
        container.addView(lottieAnimationView, layoutParams)
        return lottieAnimationView
    }
}

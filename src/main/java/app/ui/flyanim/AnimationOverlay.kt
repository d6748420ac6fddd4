/*
 * Adds a Lottie animation view on top of a parent layout, placed relative to an anchor view. The
 * asset folder, animation name and looping flag are mutable fields read each time showAnimation
 * builds a view, so changing them affects only later calls.
 */
package app.ui.flyanim

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import guard.strings.StringDecoder
import app.common.text.codec.bytes.ByteStringDecoder

class AnimationOverlay(
    var imageFolder: String = StringDecoder.decode(byteArrayOf(), 178),
    var animationName: String = ByteStringDecoder.decode(byteArrayOf(), 91),
    var repeat: Boolean = true
) {

    /**
     * Returns the added view because nothing here stops or removes it; with repeat on, the
     * animation loops until the caller removes the returned view.
     */
    fun showAnimation(
        parent: ViewGroup,
        anchorView: View,
        xOffset: Int = 0,  // 水平偏移量
        yOffset: Int = 0,  // 垂直偏移量
        sizeDp: Float = 60f
    ): View {
        // Both positions are taken in window coordinates so that subtracting the parent's position
        // yields coordinates local to the parent.
        val parentXY = intArrayOf(0, 0)
        val anchorXY = intArrayOf(0, 0)
        parent.getLocationInWindow(parentXY)
        anchorView.getLocationInWindow(anchorXY)

        val context = parent.context
        val animationView = LottieAnimationView(context)
        animationView.imageAssetsFolder = imageFolder
        animationView.setAnimation(animationName)
        if (repeat) animationView.repeatCount = ValueAnimator.INFINITE
        animationView.playAnimation()

        val width = (DimensionUtils.dpToPx(sizeDp)).toInt()
        val height = (DimensionUtils.dpToPx(sizeDp)).toInt()
        // The left edge starts at the anchor's horizontal center, not centered on it, so the
        // animation sits to the right of the anchor's midpoint before xOffset is added.
        animationView.x = anchorXY[0].toFloat() - parentXY[0] + anchorView.width / 2 + xOffset
        // Centers vertically on the anchor: an anchor at window y 300 with height 80, a parent at
        // y 100 and a 60 px view gives 200 + 10 = 210.
        val animBaseY = anchorXY[1] - parentXY[1] + (anchorView.height - height) / 2
        animationView.y = animBaseY.toFloat() + yOffset

        val layoutParams = ViewGroup.LayoutParams(width, height)
        parent.addView(animationView, layoutParams)
        return animationView
    }
}

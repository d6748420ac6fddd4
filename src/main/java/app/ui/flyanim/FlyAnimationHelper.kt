package app.ui.flyanim

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import net.gandroidkuj.ujbctseasy.R
import support.text.StringDecoder
import app.core.text.codec.bytes.ByteStringDecoder

object FlyAnimationHelper {
    init {
        ByteStringDecoder.decode(byteArrayOf(), 176)
    }

    fun startFlight(
        container : ViewGroup?, start : View?, end : View,
        total : Int, listener : ViewFlyer.FlyListener?
    ) {
        // Validate count
        if (total <= 0) {
            Log.w(StringDecoder.decode(byteArrayOf(), 5),
                ByteStringDecoder.decode(byteArrayOf(), 246) + total)
            return
        }

        // Start one animation per item, each delayed a bit more than the previous one
        for (idx in 0 until total) {
            val delay = (idx * 200L)

            if (container == null || start == null) {
                Log.w(StringDecoder.decode(byteArrayOf(), 177),
                    StringDecoder.decode(byteArrayOf(), 231) + container + ByteStringDecoder.decode(
                        byteArrayOf(),
                        53
                    ) + start + StringDecoder.decode(byteArrayOf(), 216) + end
                )
                continue
            }

            if (delay < 0) {
                Log.w(ByteStringDecoder.decode(byteArrayOf(), 164),
                    StringDecoder.decode(byteArrayOf(), 84) + delay)
                continue
            }

            // Get view coordinates in window, convert to container-relative
            val containerLoc = IntArray(0x2)
            val startLoc = IntArray(0x2)
            val endLoc = IntArray(0x2)
            container.getLocationInWindow(containerLoc)
            start.getLocationInWindow(startLoc)
            end.getLocationInWindow(endLoc)

            val startX = startLoc[0x0] - containerLoc[0x0]
            val startY = startLoc[0x1] - containerLoc[0x1]
            val endX = endLoc[0x0] - containerLoc[0x0]
            val endY = endLoc[0x1] - containerLoc[0x1]

            val startBounds = ViewFlyer.Bounds(startX, startY, start.width, start.height)
            val endBounds = ViewFlyer.Bounds(endX, endY, end.width, end.height)

            // Create flyImage ImageView, set drawable
            val flyImage = ImageView(container.context).apply {
                setImageResource(R.drawable.fis)
                // Set initial position to start
                x = startBounds.left.toFloat()
                y = startBounds.top.toFloat()
            }

            // Add to container with matching layout params
            val lp = ViewGroup.LayoutParams(startBounds.width, startBounds.height)
            container.addView(flyImage, lp)

            // Create ValueAnimator, keep as local variable
            val vAnim = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                duration = 800L
                repeatCount = 0
                interpolator = AccelerateDecelerateInterpolator()
            }

            // Update listener that moves the image between the start and end bounds
            val listenerObj = PositionAnimatorListener(listener, flyImage, startBounds, endBounds)
            vAnim.addUpdateListener(listenerObj)

            // Removes the image from the container when the animation ends
            vAnim.addListener(FlyAnimatorListener(container, flyImage, listener, vAnim, listener))

            // Set start delay
            vAnim.startDelay = delay

            vAnim.start()
        }
    }
}

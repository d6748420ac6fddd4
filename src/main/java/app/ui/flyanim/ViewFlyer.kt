/*
 * Animates copies of a view flying across a container to a target view. fly reads the source and
 * target positions in window coordinates and turns them into Bounds relative to the container. It
 * then adds an ImageView copy at the source bounds and hands it to an AnimatedImageObserver, which
 * a ValueAnimation drives from 0 to 1. updateBounds turns such a fraction into a position and size
 * between the two Bounds. The copies are staggered in time, and only the first one receives the
 * caller's FlyListener.
 */
package app.ui.flyanim

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.common.utils.view.ViewTracker
import app.animation.transition.ValueAnimation
import app.util.codec.ByteStringDecoder
import app.util.text.ByteArrayTextReaderC
import support.text.StringDecoder

object ViewFlyer {
    /**
     * Runs once, when ViewFlyer is first used; the decoded result is not kept.
     */
    init {
        StringDecoder.decode(
            byteArrayOf(), 41
        )
    }

    /**
     * Starts count staggered flights from view to view2 inside viewGroup. Each copy is added to
     * viewGroup at once and animated later, so this returns before any animation runs.
     */
    fun fly(
        viewGroup: ViewGroup?,
        view: View?,
        view2: View,
        count: Int,
        flyListener: FlyListener
    ) {
        var flyListener2: FlyListener? = flyListener
        val arrayComparatorA =
            ByteStringDecoder.decode(byteArrayOf(), 203)
        val flying =
            StringDecoder.decode(
                byteArrayOf(), 2
            )
        // A zero or negative count only logs a warning and starts nothing.
        if (count <= 0) {
            Log.w(arrayComparatorA, "$flying$count")
            return
        }
        // Each iteration creates one copy. The listener is passed on only when i is 0.
        for (i in 0 until count) {
            // only the first animation reports to the listener
            val flyListener3: FlyListener? = if (i == 0) flyListener2 else null
                // Copies start 200 ms apart: for count 3 the delays are 0, 200 and 400 ms, so the
                // last copy finishes 1200 ms after the call.
                val delayMillis = i * 200L
                if (viewGroup != null && view != null) {
                    val delayTag = StringDecoder.decode(
                        byteArrayOf(), 203
                    )
                    val array = StringDecoder.decode(
                        byteArrayOf(), 22
                    )
                    if (delayMillis < 0) {
                        Log.w(delayTag, "$array$delayMillis")
                    } else {
                        // All three views are read in window coordinates so that source and target
                        // can be made relative to viewGroup; e.g. viewGroup at (0, 100) and view
                        // at (40, 300) give source Bounds with left 40 and top 200.
                        val outLoc = IntArray(2)
                        val intArray = IntArray(2)
                        val intArray2 = IntArray(2)
                        viewGroup.getLocationInWindow(outLoc)
                        view.getLocationInWindow(intArray)
                        view2.getLocationInWindow(intArray2)
                        val bounds = Bounds(
                            intArray[0] - outLoc[0],
                            intArray[1] - outLoc[1],
                            view.width,
                            view.height
                        )
                        val bounds2 = Bounds(
                            intArray2[0] - outLoc[0],
                            intArray2[1] - outLoc[1],
                            view2.width,
                            view2.height
                        )
                        val imageView = ImageView(viewGroup.context)
                        // A DrawableProvider takes precedence, then an ImageView's own drawable;
                        // any other view is copied through its background.
                        if (view is DrawableProvider) {
                            imageView.setImageDrawable(view.drawable2)
                        } else if (view is ImageView) {
                            imageView.setImageDrawable(view.drawable)
                        } else {
                            imageView.background = view.background
                        }
                        // The copy starts exactly over the source view, sized to it by the layout
                        // params passed to addView.
                        imageView.x = bounds.left.toFloat()
                        imageView.y = bounds.top.toFloat()
                        viewGroup.addView(
                            imageView,
                            ViewGroup.LayoutParams(bounds.width, bounds.height)
                        )

                        // The animation is created only when ViewTracker finds a host for the
                        // view's context; the copy added above stays in viewGroup either way.
                        ViewTracker.findHost(view.context)?.let {
                            val listener = flyListener3
                            val updateListener = AnimatedImageObserver(
                                it,
                                listener,
                                imageView,
                                bounds,
                                bounds2,
                                viewGroup,
                                delayMillis
                            )
                            // Starts after the given delay and runs for 800 ms, feeding values
                            // from 0 to 1 through an accelerate-decelerate curve to the observer.
                            ValueAnimation(it, updateListener)
                                .animateWithDelay(
                                    delayMillis,
                                    800L,
                                    AccelerateDecelerateInterpolator(),
                                    0f,
                                    1f
                                )
                        }
                    }
                } else {
                    // When viewGroup or view is null, this iteration only logs the three views, so
                    // null input gives count warnings and no copies.
                    val tag = ByteStringDecoder.decode(byteArrayOf(), 14)
                    val colorData =
                        ByteStringDecoder.decode(
                            byteArrayOf(), 25
                        )
                    val arrayData = StringDecoder.decode(
                        byteArrayOf(), 207
                    )
                    val arrayData2 =
                        ByteStringDecoder.decode(
                            byteArrayOf(), 233
                        )
                    Log.w(tag, "$colorData$viewGroup$arrayData$view$arrayData2$view2")
                }
            flyListener2 = flyListener
        } // end of for loop
    }

    /**
     * Interpolates linearly: fraction 0 gives the start Bounds and 1 gives the end Bounds. For
     * left 40 to 240 at fraction 0.25, x is 40 + 200 × 0.25 = 90; for width 100 to 50 at 0.5,
     * width is 75. Sizes are truncated by toInt.
     */
    fun updateBounds(view: View, bounds: Bounds, bounds2: Bounds, fraction: Float) {
        view.x = bounds.left + (bounds2.left - bounds.left) * fraction
        view.y = bounds.top + (bounds2.top - bounds.top) * fraction

        // Needs the view to already have layout params, as the copies added in fly do.
        view.layoutParams.apply {
            width = (bounds.width + (bounds2.width - bounds.width) * fraction).toInt()
            height = (bounds.height + (bounds2.height - bounds.height) * fraction).toInt()

            // Assigning the params back makes the view request a new layout, so the new size takes
            // effect.
            view
                .layoutParams = this
        }
    }

    /**
     * A rectangle in pixels whose left and top are relative to the container passed to fly, not to
     * the window.
     */
    data class Bounds(
        var left: Int,
        var top: Int,
        var width: Int,
        var height: Int
    ) {
        /**
         * Builds its text by joining decoded labels with the four fields, then passes the result
         * through ByteArrayTextReaderC.decodeText.
         */
        override fun toString(): String {
            val bytesValue =
                StringDecoder.decode(
                    byteArrayOf(), 159
                )
            val array =
                StringDecoder.decode(
                    byteArrayOf(), 26
                )
            val array2 =
                ByteStringDecoder.decode(byteArrayOf(), 33)
            val array3 =
                ByteStringDecoder.decode(byteArrayOf(), 46)
            val arrayValue =
                ByteArrayTextReaderC.decodeText(
                    byteArrayOf(
                        -100
                    ), 181, StringBuilder()
                        .append(bytesValue).append(left)
                        .append(array).append(top)
                        .append(array2).append(width)
                        .append(array3).append(height)
                )
            return arrayValue
        }
    }

    /**
     * Callbacks for one flight. fly hands this only to the first copy, so later copies report to
     * no listener.
     */
    interface FlyListener {
        fun onAnimationStart(animation: Animator)
        fun onAnimationEnd(animation: Animator)
        fun update(fraction: Float)
    }

    /**
     * Lets a source view supply the drawable that fly copies; fly checks for it before the
     * ImageView case.
     */
    interface DrawableProvider {
        val drawable2: Drawable
    }
}

/*
 * Defers an image load until layout, when the view's size decides the requested pixel size.
 * setImageUrl stores a new URL, clears the one-shot flag and requests layout, and the next
 * onLayout starts the load once.
 */
package app.ui.image

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.widget.AppCompatImageView
import app.image.loader.ImageLoader
import common.strings.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

class LazyImageView(context: Context) : AppCompatImageView(context, null, 0) {
    private var imageUrl: String = ""
    /**
     * Stops later layout passes from starting a second load for the same URL until setImageUrl
     * resets the flag.
     */
    private val loadStarted = AtomicBoolean(false)

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 211)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val w = right - left
        val h = bottom - top

        if (imageUrl.isNotEmpty() && loadStarted.compareAndSet(false, true)) {
            // Without a laid-out size, request a 360x640 dp image instead.
            if (w <= 0 && h <= 0) {
                val dw = Resources.getSystem().displayMetrics
                // For example, a density of 2.0 gives 720 by 1280 pixels, and adding 0.5 rounds to
                // the nearest pixel.
                val width = (360f * dw.density + 0.5f).toInt()
                val height = (640f * dw.density + 0.5f).toInt()
                ImageLoader.getInstance().displayWithDefaults(this, imageUrl, 0, width, height)
            } else {
                // Requests a square of the larger side, so a 300x200 view asks for 300x300.
                val reqSize = max(w, h)
                ImageLoader.getInstance().displayWithDefaults(this, imageUrl, 0, reqSize, reqSize)
            }
        }
    }

    fun setImageUrl(imageUrl: String) {
        // Setting the same URL again does nothing, so the current load is not restarted.
        if (imageUrl != this.imageUrl) {
            this.imageUrl = imageUrl
            loadStarted.set(false)
            requestLayout()
        }
    }

}

/*
 * Removes every sibling that shares the web view's parent, unbinding each from ViewTracker first,
 * and leaves the web view in place.
 */
package app.h5.play.layout

import android.view.ViewGroup
import android.webkit.WebView
import core.view.track.bind.state.tracker.ViewTracker

/** Takes the ad containers laid over the web page away. */
class WebViewClearTask(private val webView: WebView) : Runnable {

    override fun run() {
        val parent = webView.parent as? ViewGroup ?: return
        // Counting down keeps the indexes still to visit valid as children are removed.
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            if (child !== webView) {
                ViewTracker.unbind(child)
                parent.removeViewAt(i)
            }
        }
    }
}

/*
 * Places or resizes one ad container in the web view's parent, bottom-centred; the container is
 * kept in the callback so a later run resizes it instead of adding another.
 */
package app.h5.play.layout

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import ad.splash.loader.SplashAdLoader
import app.media.model.ValueConsumer
import app.tallara.TallaRaActivity
import core.view.track.bind.state.tracker.ViewTracker

/** Lays the ad container of the page's placement over the web page, [width] x [height] (page pixels), and shows its ad. */
class WebViewLayoutTask(
    private val callback: TallaRaActivity.DrawCallback,
    private val context: Context,
    private val webView: WebView,
    private val width: Int,
    private val height: Int,
) : Runnable {

    override fun run() {
        val parent = webView.parent as? ViewGroup ?: return
        val density = context.resources.displayMetrics.density
        // Page pixels times density: 320 x 50 at density 3 gives 960 x 150 px.
        val params = FrameLayout.LayoutParams((width * density).toInt(), (height * density).toInt(),
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        val shown = callback.container
        // A container never made, or now under another parent, falls through and a fresh one is
        // created.
        if (shown != null && shown.parent === parent) {
            shown.layoutParams = params
            return
        }
        val container = FrameLayout(context)
        parent.addView(container, params)
        // Stored before the ad is shown, so a repeat run finds it even while the ad loads.
        callback.container = container
        ViewTracker.bind(container, SplashAdLoader.getInstance()
            .showAd(callback.placement, container, callback.activity, ValueConsumer { }))
    }
}

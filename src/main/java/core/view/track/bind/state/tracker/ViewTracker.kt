package core.view.track.bind.state.tracker

import android.view.View
import app.ad.host.OverlayHandler

/** The ad shown in a container view, kept until the container is unbound. */
object ViewTracker {
    private val shown = java.util.WeakHashMap<View, OverlayHandler>()

    fun bind(view: View, ad: OverlayHandler?) {
        if (ad != null) shown.put(view, ad)?.let { if (it !== ad) it.close() }
    }

    /** Closes the ad shown in [view]. */
    fun unbind(view: View) {
        shown.remove(view)?.close()
    }
}

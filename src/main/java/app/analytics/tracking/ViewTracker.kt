package app.analytics.tracking

import androidx.fragment.app.Fragment
import app.cache.mapping.EventDispatcher

/** Reports a page's events through the app's event dispatcher. */
object ViewTracker {
    @JvmStatic
    fun trackEvent(fragment: Fragment, event: String) {
        EventDispatcher.reportEvent(event)
    }
}

package app.toolkit.android.view.trace.tracker

import android.view.View

/** Log gate and view exposure for the splash-ad dialog. */
object ViewTracker {
    /** Whether messages of [level] are written: all levels are. */
    @JvmStatic
    fun isLoggable(level: Int): Boolean = true

    /** Shows [view]. */
    @JvmStatic
    fun expose(view: View) {
        view.visibility = View.VISIBLE
    }
}

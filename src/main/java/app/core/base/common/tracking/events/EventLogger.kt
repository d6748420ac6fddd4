package app.core.base.common.tracking.events

import android.util.Log

/** Records errors for the crash report. */
object EventLogger {
    private const val TAG = "EventLogger"

    fun record(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }
}

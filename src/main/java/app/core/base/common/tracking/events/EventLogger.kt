package app.core.base.common.tracking.events

import android.util.Log

object EventLogger {
    fun record(throwable: Throwable, tag: String) {
        Log.e(tag, throwable.message, throwable)
    }
}

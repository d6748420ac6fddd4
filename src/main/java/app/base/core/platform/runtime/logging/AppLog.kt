package app.base.core.platform.runtime.logging

import android.util.Log

/** The runtime's plain log line. */
object AppLog {
    @JvmStatic
    fun write(message: String) {
        Log.w("AppLog", message)
    }
}

package app.base.core.platform.runtime.logging

import android.util.Log

/** The app's plain log. */
object AppLog {
    private const val TAG = "AppLog"

    @JvmStatic
    fun write(message: String) {
        Log.i(TAG, message)
    }
}

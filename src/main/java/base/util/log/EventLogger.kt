/*
 * Writes messages to Logcat under one tag, at debug, info or error level depending on the method.
 */
package base.util.log

import android.util.Log

/** The app's event log over android.util.Log. */
object EventLogger {
    private const val TAG = "EventLogger"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }
}

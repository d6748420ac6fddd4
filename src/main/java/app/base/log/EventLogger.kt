package app.base.log

import android.util.Log

/** The app's event log over android.util.Log. */
object EventLogger {
    @JvmStatic
    fun log(message: String) {
        Log.d("EventLogger", message)
    }

    @JvmStatic
    fun logError(error: Throwable, message: String) {
        Log.e("EventLogger", message, error)
    }
}

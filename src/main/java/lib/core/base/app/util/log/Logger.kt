package lib.core.base.app.util.log

import android.util.Log

/** The app's tagged log over android.util.Log. */
object Logger {
    @JvmStatic
    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }
}

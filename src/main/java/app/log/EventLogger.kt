package app.log

import android.util.Log

/** Creates tagged loggers. */
object EventLogger {
    class AdLogger(private val tag: String) {
        fun info(message: String) {
            Log.i(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }
    }

    fun create(tag: String): AdLogger = AdLogger(tag)
}

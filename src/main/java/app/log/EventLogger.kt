package app.log

import android.util.Log

object EventLogger {
    fun create(tag: String): AdLogger = AdLogger(tag)

    class AdLogger(private val tag: String) {
        fun info(message: String) {
            Log.i(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }
    }
}

/*
 * Each logger call returns a new Logger writing info and debug lines under its tag.
 */
package app.logging.core.event.output.api

import android.util.Log

/** Creates tagged loggers. */
object EventLogger {
    class Logger(private val tag: String) {
        fun info(message: String) {
            Log.i(tag, message)
        }

        fun debug(message: String) {
            Log.d(tag, message)
        }
    }

    fun logger(tag: String): Logger = Logger(tag)
}

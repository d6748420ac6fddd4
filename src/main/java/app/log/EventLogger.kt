/*
 * Hands out an AdLogger per tag; log, debug and d all write at debug level, info and i at info
 * level, and logError attaches the throwable's stack trace.
 */
package app.log

import android.util.Log

/** Tagged logger over android.util.Log. */
object EventLogger {

    class AdLogger(private val tag: String) {
        fun log(message: String) = Log.d(tag, message)
        fun debug(message: String) = Log.d(tag, message)
        fun info(message: String) = Log.i(tag, message)
        fun warn(message: String) = Log.w(tag, message)
        fun error(message: String) = Log.e(tag, message)
        fun d(message: String) = Log.d(tag, message)
        fun i(message: String) = Log.i(tag, message)
        fun logError(error: Throwable, message: String) = Log.e(tag, message, error)
    }

    /**
     * Each call builds a new logger; nothing is cached per tag.
     */
    @JvmStatic
    fun create(tag: String): AdLogger = AdLogger(tag)
}

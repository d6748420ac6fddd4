/*
 * Opens a session for a tag; each session call writes one android.util.Log line under that tag at
 * debug, info, warn or error level.
 */
package app.base.core.session

import android.util.Log

/** Tagged log sessions over android.util.Log. */
object SessionLog {
    class Session(private val tag: String) {
        fun log(message: String) = Log.d(tag, message)
        fun info(message: String) = Log.i(tag, message)
        fun warn(message: String) = Log.w(tag, message)
        fun error(throwable: Throwable, message: String) = Log.e(tag, message, throwable)
        /**
         * Same as error, with the same arguments.
         */
        fun logError(throwable: Throwable, message: String) = error(throwable, message)
    }

    fun open(tag: String) = Session(tag)
}

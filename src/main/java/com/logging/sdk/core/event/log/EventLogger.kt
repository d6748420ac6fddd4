/*
 * Creates tagged loggers that write info, debug and verbose lines through android.util.Log.
 */
package com.logging.sdk.core.event.log

import android.util.Log

object EventLogger {
    class AdLogger(private val tag: String) {
        fun info(message: String) = Log.i(tag, message)
        fun log(message: String) = Log.d(tag, message)
        fun logDetail(message: String) = Log.v(tag, message)
    }

    @JvmStatic
    fun create(tag: String): AdLogger = AdLogger(tag)
}

/*
 * Hands out loggers that write debug lines under the given tag.
 */
package com.core.base.lib.util.log

import android.util.Log

/** Tagged loggers over android.util.Log. */
object Logs {
    @JvmStatic
    fun tag(tag: String): Logger = Logger(tag)

    class Logger(private val tag: String) {
        fun debug(message: String) {
            Log.d(tag, message)
        }
    }
}

/*
 * Hands out loggers that write each message under one fixed tag at Log's info, warn or error
 * level.
 */
package sdk.base.core.common.support.log

import android.util.Log

/** Tagged loggers over android.util.Log. */
object AppLogger {
    /**
     * Each call makes a new logger.
     */
    @JvmStatic
    fun tag(tag: String): AdLogger = AdLogger(tag)

    class AdLogger(private val tag: String) {
        fun info(msg: String) { Log.i(tag, msg) }
        fun warn(msg: String) { Log.w(tag, msg) }
        fun error(msg: String) { Log.e(tag, msg) }
    }
}

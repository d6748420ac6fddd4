/*
 * Wraps android.util.Log for one tag: getLogger makes a new AdLogger on each call, and each level
 * method returns Log's int result.
 */
package app.sdk.base.core.util.log

import android.util.Log

object LoggerFactory {
    class AdLogger(private val tag: String) {
        fun debug(message: String) = Log.d(tag, message)
        fun info(message: String) = Log.i(tag, message)
        fun warn(message: String) = Log.w(tag, message)
        fun error(message: String) = Log.e(tag, message)
    }

    @JvmStatic
    fun getLogger(tag: String): AdLogger = AdLogger(tag)
}

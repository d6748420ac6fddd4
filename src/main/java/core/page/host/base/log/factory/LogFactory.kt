/*
 * Hands out EventLogger wrappers that write under a fixed tag to android.util.Log at debug or info
 * level.
 */
package core.page.host.base.log.factory

import android.util.Log

/** Tagged loggers of the web pages' hosts. */
object LogFactory {
    class EventLogger(private val tag: String) {
        fun log(message: String) {
            Log.d(tag, message)
        }

        fun info(message: String) {
            Log.i(tag, message)
        }
    }

    /**
     * Makes a new logger on each call.
     */
    @JvmStatic
    fun getLogger(tag: String): EventLogger = EventLogger(tag)
}

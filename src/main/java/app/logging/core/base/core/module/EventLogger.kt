/*
 * Creates a logger per tag; log writes at debug level and error at error level, both under that
 * tag.
 */
package app.logging.core.base.core.module

import android.util.Log

/** Tagged logger of the key-value cache. */
class EventLogger private constructor(private val tag: String) {

    fun log(message: String) {
        Log.d(tag, message)
    }

    fun error(message: String) {
        Log.e(tag, message)
    }

    companion object {
        fun getLogger(tag: String): EventLogger = EventLogger(tag)
    }
}

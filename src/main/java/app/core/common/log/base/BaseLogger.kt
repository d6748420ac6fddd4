/*
 * Writes debug and warning lines to Logcat under the subclass's TAG, with the subTag in brackets
 * before the message, for example "[sync] done".
 */
package app.core.common.log.base

import android.util.Log

/** A logger whose subclasses name their [TAG]. */
abstract class BaseLogger {
    abstract val TAG: String

    /**
     * Logs at debug level like logDebug, but also attaches the throwable's stack trace when it is
     * non-null.
     */
    fun log(subTag: String, message: String, throwable: Throwable? = null) {
        Log.d(TAG, "[$subTag] $message", throwable)
    }

    fun logDebug(subTag: String, message: String) {
        Log.d(TAG, "[$subTag] $message")
    }

    fun logWarn(subTag: String, message: String) {
        Log.w(TAG, "[$subTag] $message")
    }
}

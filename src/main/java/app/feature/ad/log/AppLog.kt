/*
 * Writes the ad start's messages to Logcat under the tag AppLog, at info or error level.
 */
package app.feature.ad.log

import android.util.Log

/** The ad start's log. */
object AppLog {
    val logger = Logger("AppLog")

    class Logger(private val tag: String) {
        fun info(message: String) {
            Log.i(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }
    }
}

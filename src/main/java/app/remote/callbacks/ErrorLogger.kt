/*
 * Logs Rx failures as errors under a fixed tag; ConfigLoader and CacheWriter both pass it as
 * onError.
 */
package app.remote.callbacks

import app.log.EventLogger
import app.text.codec.runtime.strings.StringCipher

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        val tag = StringCipher.decode(byteArrayOf(), 176)
        EventLogger.create(tag).error(cause.printStackTrace().toString())
    }
}

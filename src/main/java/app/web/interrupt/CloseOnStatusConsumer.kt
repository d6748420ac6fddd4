/*
 * Reacts to a reported ad status by position in its enum: two positions write log entries, two
 * close the supplied Closeable, and every other position is ignored.
 */
package app.web.interrupt

import app.media.model.ValueConsumer
import app.ad.model.AdStatusResult
import app.cache.mapping.EventDispatcher
import app.cache.store.AppConfig
import base.text.StringDecoder
import java.io.Closeable

class CloseOnStatusConsumer<T>(private val closeable: Closeable?) : ValueConsumer<T> {
    override fun accept(t: T) {
        // The unchecked cast means any value that is not an AdStatusResult throws
        // ClassCastException here.
        val status = (t as AdStatusResult<*>).status
        // Branches on the ordinal of the reported status
        when (status.ordinal) {
            // Each logging branch folds its buffer from the last index down to 1, XORing each byte
            // with its predecessor, then XORs index 0 with a constant.
            3 -> {
                AppConfig.prefs.warn(StringDecoder.decode(byteArrayOf(), 229))
                val bytes = ByteArray(17)
                var i = 16
                while (i >= 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    i--
                }
                bytes[0] = (bytes[0].toInt() xor 125).toByte()
                EventDispatcher.log(String(bytes, Charsets.UTF_8))
            }
            4 -> {
                val bytes = ByteArray(18)
                var i = 17
                while (i >= 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    i--
                }
                bytes[0] = (bytes[0].toInt() xor 65).toByte()
                EventDispatcher.log(String(bytes, Charsets.UTF_8))
            }
            // A null Closeable is skipped.
            6 -> closeable?.close()
            7 -> closeable?.close()
        }
    }
}

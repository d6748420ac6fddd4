/*
 * Receives a value, treats it as an AdStatus and reacts by the status's ordinal. Ordinals 6 and 7
 * resume the waiting coroutine with true. Ordinals 4 and 3 XOR-decode a byte buffer and log the
 * resulting text through EventDispatcher. A null value or any other ordinal does nothing, so the
 * continuation is resumed only in the 6/7 case and a caller suspended on it stays suspended
 * otherwise.
 */
package app.ads.flow

import app.cache.mapping.EventDispatcher
import app.media.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation

class AdStatusConsumer<T>(private val continuation: Continuation<Boolean>) : ValueConsumer<Any?> {
    override fun accept(value: Any?) {
        // A non-null value that is not an AdStatus fails this cast with ClassCastException, while
        // null skips the whole branch.
        val status = value as AdStatus?
        if (status != null) {
            // branches on the position of the status in AdStatus
            when (status.ordinal) {
                // This is the only branch that completes the continuation, always with true.
                6, 7 -> {
                    continuation.resumeWith(Result.success(true))
                }
                4 -> {
                    val bytes = byteArrayOf()
                    // The loop runs backward so that each byte is XORed with its predecessor
                    // before that predecessor changes. For bytes [a, b], b becomes b xor a and
                    // then a becomes a xor 53.
                    var i = 16
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    bytes[0] = (bytes[0].toInt() xor 53).toByte()
                    EventDispatcher.log(String(bytes, Charsets.UTF_8))
                }
                3 -> {
                    val bytes = byteArrayOf()
                    // This branch uses the same backward chain as ordinal 4, starting one index
                    // lower and using a different constant for byte 0.
                    var i = 15
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    bytes[0] = (bytes[0].toInt() xor 105).toByte()
                    EventDispatcher.log(String(bytes, Charsets.UTF_8))
                }
                else -> {

                }
            }
        }
    }

}

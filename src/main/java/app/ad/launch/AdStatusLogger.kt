/*
 * Logs each AdStatus passed back from an ad display as one info line made of a tag, a fixed
 * message, a separator and the status's string form.
 */
package app.ad.launch

import app.helper2.LogHelper
import app.media.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import oO00OO00.o0O00o.ooOo0Oo_2

object AdStatusLogger : ValueConsumer<AdStatus> {
    override fun accept(result: AdStatus?) {
        // A null result makes this cast throw, so callers must pass a non-null status.
        val status = result as AdStatus
        val tag = ooOo0Oo_2.ooOooO0O(byteArrayOf(), 162)
        // undo the XOR chaining of the encoded bytes
        val bytes = byteArrayOf()
        var index = 12
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (-128 xor bytes[0].toInt()).toByte()
        LogHelper.logInfo(
            tag,
            String(bytes, Charsets.UTF_8) + ooOo0Oo_2.ooOooO0O(byteArrayOf(), 93) + status
        )
    }
}

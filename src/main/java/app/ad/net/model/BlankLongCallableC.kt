/*
 * Always returns null, because takeIf rejects the empty string before the comparison or
 * toLongOrNull can run.
 */
package app.ad.net.model

import app.text.codec.ByteStringDecoder
import java.util.concurrent.Callable

class BlankLongCallableC : Callable<Long?> {

    override fun call(): Long? {
        val value = ""
        return value.takeIf { it.isNotEmpty() && it != ByteStringDecoder.decode(byteArrayOf(), 203) }?.toLongOrNull()
    }
}

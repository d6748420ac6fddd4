/*
 * Returns null on every call, because the empty literal fails isNotEmpty before the decode
 * comparison runs.
 */
package app.ad.net.model

import strings.codec.StringDecoder
import java.util.concurrent.Callable

class BlankLongCallableA : Callable<Long?> {
    override fun call(): Long? {
        val value = ""
        return value.takeIf { it.isNotEmpty() && it != StringDecoder.decode(byteArrayOf(-60), 244) }?.toLongOrNull()
    }
}

/*
 * Decodes a primary and a secondary string once at initialization, and lookup returns secondary
 * only for primary, otherwise null.
 */
package app.ad.net

import app.common.codec.ByteStringDecoder

object ConfigStrings {
    val primary: String = ByteStringDecoder.decode(byteArrayOf(), 238)

    val secondary: String = ByteStringDecoder.decode(byteArrayOf(), 38)

    fun lookup(key: String): String? = if (key == primary) secondary else null
}

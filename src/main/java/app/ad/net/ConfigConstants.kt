/*
 * Holds two key/mark string pairs, decoded once when the object is first initialized, and maps a
 * key to its paired mark.
 */
package app.ad.net

import app.common.codec.ByteStringDecoder
import common.text.StringDecoder

object ConfigConstants {
    val FIRST_KEY: String = ByteStringDecoder.decode(byteArrayOf(), 208)

    val FIRST_MARK: String = StringDecoder.decode(byteArrayOf(-99), 255)

    val SECOND_KEY: String = ByteStringDecoder.decode(byteArrayOf(), 76)

    val SECOND_MARK: String = StringDecoder.decode(byteArrayOf(-110), 246)

    /**
     * Keys are compared in order, and any key other than the two gives null.
     */
    fun lookup(key: String): String? = when (key) {
        FIRST_KEY -> FIRST_MARK
        SECOND_KEY -> SECOND_MARK
        else -> null
    }
}

/*
 * Turns a value into a map: text becomes a one-entry map under a decoded key, and null or any
 * other type yields an empty map.
 */
package app.chat.presenter

import app.base.util.text.codec.StringDecoder

object MapConverter {
    @JvmStatic
    fun toMap(value: Any?): Map<*, *> = when (value) {
        null -> emptyMap<Any, Any>()
        is CharSequence -> mapOf(Pair(StringDecoder.decode(byteArrayOf(), 113), value.toString()))
        else -> emptyMap<Any, Any>()
    }
}

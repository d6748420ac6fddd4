/*
 * Builds a fixed map of four string pairs once, when the object is first used. Lookup swaps a
 * value for its mapped replacement or passes it through.
 */
package app.clock.strings

import support.strings.StringDecoder
import app.common.text.codec.core.ByteStringDecoder

// Maps known values to their replacements; any other value is returned unchanged.
internal object ReplacementTable {
    private val replacements: HashMap<String, String> = hashMapOf(
        ByteStringDecoder.decode(byteArrayOf(), 34) to ByteStringDecoder.decode(byteArrayOf(), 206),
        StringDecoder.decode(byteArrayOf(), 248) to ByteStringDecoder.decode(byteArrayOf(), 173),
        StringDecoder.decode(byteArrayOf(), 1) to ByteStringDecoder.decode(byteArrayOf(), 112),
        ByteStringDecoder.decode(byteArrayOf(), 153) to ByteStringDecoder.decode(byteArrayOf(), 125)
    )

    /**
     * The key must match exactly and is case-sensitive; on a miss the input string itself is
     * returned.
     */
    fun lookup(value: String): String = replacements[value] ?: value
}

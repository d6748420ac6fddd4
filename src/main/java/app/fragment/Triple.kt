/*
 * Holds three mutable strings that are compared and hashed field by field, with a string form
 * built from decoded separators around the fields.
 */
package app.fragment

import app.text.build.bytes.BuilderStringDecoder
import app.text.codec.bytes.ByteStringDecoder
import platform.text.StringDecoder

data class Triple(
    var first: String = "",
    var second: String = "",
    var third: String = ""
) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is Triple
                && this.first == other.first
                && this.second == other.second
                && this.third == other.third
    }

    /**
     * Combines the three hashes with multiplier 31, so first "a" (97) with two empty strings gives
     * 97*31*31 = 93217.
     */
    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        result = 31 * result + third.hashCode()
        return result
    }

    /**
     * The separators come from the decoders, and BuilderStringDecoder takes the filled builder and
     * returns the final text.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 111)).append(first)
            .append(StringDecoder.decode(byteArrayOf(), 30)).append(second)
            .append(StringDecoder.decode(byteArrayOf(), 29))
            .append(third)
        return BuilderStringDecoder.decodeAndBuild(byteArrayOf(81), 120, builder)
    }
}

/*
 * A value type of three strings. Equality and hashing cover all three fields, so it behaves
 * correctly in sets, map keys and list comparisons. toString places decoded labels between the
 * fields.
 */
package ad.status

import support.text.StringDecoder
import util.text.TextDecoder

class AdSpec(val name: String, val type: String, val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSpec) return false

        if (name != other.name) return false
        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Each field hash is folded in with factor 31, so swapping type and value usually changes the
     * result.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 89))
            .append(name)
            .append(TextDecoder.decode(byteArrayOf(), 89)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 91))
            .append(value)
            .append(')')
            .toString()
    }
}

/*
 * Wraps a list of AdSpec and finds entries by one chosen field. Equality and hashing delegate to
 * the list, so the same specs in a different order are not equal.
 */
package ad.status

import util.text.TextDecoder

class AdSpecList(val specs: List<AdSpec>) {
    fun hasType(spec: AdSpec?): Boolean {
        return spec?.type == TextDecoder.decode(byteArrayOf(), 179)
    }

    /**
     * 找 mode 选定的字段（1: type，2: value，其余: name）等于 value 的 Spec
     */
    fun findSpec(value: String, mode: Int): AdSpec? {
        // Linear scan that returns the first match, so later duplicates are never returned. An
        // empty list or no match gives null. For example, mode 2 with "x" returns the first spec
        // whose value is "x".
        for (it in specs) {
            val compareValue = when (mode) {
                1 -> it.type
                2 -> it.value
                else -> it.name
            }
            if (compareValue == value) {
                return it
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSpecList) return false

        if (specs != other.specs) return false

        return true
    }

    override fun hashCode(): Int {
        return specs.hashCode()
    }

    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 92) + specs + ")"
    }


}

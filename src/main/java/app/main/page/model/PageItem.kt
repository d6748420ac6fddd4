/*
 * Holds a page type with a boolean-returning check; items are equal only when both values match,
 * and toString builds text around them.
 */
package app.main.page.model

import common.codec.StringDecoder
import app.text.reader.ByteArrayTextReaderC

class PageItem(val type: Int, val predicate: () -> Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageItem) return false

        if (type != other.type) return false
        // Lambdas compare by reference here, so two items with the same type but separately
        // created predicates are not equal.
        if (predicate != other.predicate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type
        // Mixes both fields that equals checks, so equal items give equal hashes.
        result = 31 * result + predicate.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 0))
            .append(type).append(StringDecoder.decode(byteArrayOf(), 91))
            .append(predicate)
        return ByteArrayTextReaderC.appendAndBuild(byteArrayOf(), 123, builder)
    }


}

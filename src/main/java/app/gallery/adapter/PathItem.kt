/*
 * Wraps a possibly null image path as a list item whose equality and hash depend only on that
 * path.
 */
package app.gallery.adapter

import app.strings.builder.SuffixDecoder
import app.strings.plain.TextDecoder

class PathItem(val path: String?) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is PathItem -> false
            else -> other.path == this.path
        }
    }

    override fun hashCode(): Int {
        // Null paths hash to 0, and two null-path items compare equal, which keeps this consistent
        // with equals.
        return path?.hashCode() ?: 0
    }

    override fun toString(): String {
        val builder = StringBuilder().append(TextDecoder.decode(byteArrayOf(), 12)).append(path)
        return SuffixDecoder.appendAndBuild(byteArrayOf(-121), 174, builder)
    }

}

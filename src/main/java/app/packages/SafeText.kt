/*
 * Returns a cache item's tag, or an empty string when the tag is null, empty or equal to one
 * decoded marker value.
 */
package app.packages

import java.util.concurrent.atomic.AtomicBoolean
import app.core.main.data.entity.CacheItem
import codec.strings.StringDecoder
import core.strings.StringCipher

object SafeText {
    private val enabled = AtomicBoolean(true)
    private val running = AtomicBoolean(false)

    init {
        StringCipher.decode(byteArrayOf(), 124)
    }

    @JvmStatic
    fun orEmpty(item: CacheItem): String {
        val tag = item.tag
        // Empty and null tags, and the marker, all collapse to the same empty key.
        if (tag.isNullOrEmpty() || tag == StringDecoder.decode(byteArrayOf(), 227)) return ""
        return tag
    }
}

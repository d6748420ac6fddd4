/*
 * Pairs a key with a value, maps the key to a numeric kind by comparing it with two decoded keys,
 * and carries mutable display strings set after construction.
 */
package app.ui.pagedata

import app.core.PopupConfig.ByteStringCodec.ByteStringDecoder
import text.codec.StringDecoder

class ItemConfig(val key: String, val value: String) {
    val kind: Int
        get() = if (key == StringDecoder.decode(byteArrayOf(), 87)) {
            1
        } else if (key == ByteStringDecoder.decode(byteArrayOf(), 32)) {
            2
        } else {
            0
        }

    fun matchesKind(target: Int): Boolean {
        return kind == target
    }

    var hint: String = ""
    var prefix: String = ""
    var suffix: String = ""
    var fallback: String = ByteStringDecoder.decode(byteArrayOf(), 230)
    var color: String = ""
    var subtitle: String = ""
    var icon: String = ""
}

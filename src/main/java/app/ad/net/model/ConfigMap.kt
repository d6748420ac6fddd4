/*
 * Base for config maps. It holds a fixed, ordered table of four decoded name-value pairs and a
 * mutable props map. getValue returns a props entry only when it is non-null and non-empty, and
 * otherwise a decoded fallback. For example, props["a"] = "" gives the fallback.
 */
package app.ad.net.model

import app.common.text.decode.impl.TextDecoder
import strings.decoder.StringDecoder

abstract class ConfigMap {
    // 简要说明：参数名 -> 值（String）
    @JvmField
    val orderedParams: LinkedHashMap<String, String> = linkedMapOf(
        TextDecoder.decode(ByteArray(0), 103) to StringDecoder.decode(ByteArray(0), 237),
        StringDecoder.decode(ByteArray(0), 41) to TextDecoder.decode(ByteArray(0), 146),
        TextDecoder.decode(ByteArray(0), 157) to TextDecoder.decode(ByteArray(0), 226),
        StringDecoder.decode(ByteArray(0), 216) to TextDecoder.decode(ByteArray(0), 124)
    )

    @JvmField
    val props = HashMap<String, String>()

    /**
     * Copied once, at construction. This works because orderedParams is declared first. Later
     * edits to orderedParams do not show here.
     */
    @JvmField
    val paramNames: List<String> = orderedParams.keys.toList()

    /**
     * 返回 props 中该参数的非空值，否则返回默认值。
     */
    fun getValue(propName: String) = props.takeIf { !it[propName].isNullOrEmpty() }?.get(propName)
                ?: TextDecoder.decode(ByteArray(0), 0)
}

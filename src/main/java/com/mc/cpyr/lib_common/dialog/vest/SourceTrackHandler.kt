/*
 * Follows the same ordinal-to-event shape with its own events for ordinals 3, 4, 5 and 9.
 * AwardDialog dispatches it when the receive button is tapped after the reward was claimed, just
 * before dismissing.
 */
package com.mc.cpyr.lib_common.dialog.vest

import app.cache.mapping.EventDispatcher
import app.util.text.codec.bytes.BytesDecoder
import com.mc.cpyr.lib_common.utils.Source
import support.text.StringDecoder

/**
 * Ordinals outside 3, 4, 5 and 9 fall through to the empty branch and are ignored.
 */
internal object SourceTrackHandler : ((Source) -> Unit) {
    override fun invoke(it: Source) {
        when (it.ordinal) {
            3 -> EventDispatcher.log(BytesDecoder.decode(byteArrayOf(), 156))
            4 -> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 245))
            5 -> EventDispatcher.log(BytesDecoder.decode(byteArrayOf(), 143))
            9 -> {
                //内联编码的字符串
                val bytes = byteArrayOf()
                for (i in 35 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (237 xor bytes[0].toInt()).toByte()
                EventDispatcher.log(String(bytes, Charsets.UTF_8))
            }
            else -> {}
        }
    }

}

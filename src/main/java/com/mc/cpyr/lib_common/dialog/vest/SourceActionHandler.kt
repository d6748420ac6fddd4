/*
 * Maps a Source to a log event by its ordinal: ordinals 3, 4, 5 and 9 each log their own event,
 * and every other ordinal logs nothing. AwardDialog passes it to SourceManager.dispatchSource when
 * the dialog opens already claimed.
 */
package com.mc.cpyr.lib_common.dialog.vest

import app.cache.mapping.EventDispatcher
import app.util.text.codec.bytes.BytesDecoder
import com.mc.cpyr.lib_common.utils.Source
import support.text.StringDecoder

/**
 * As a singleton function object, it can be passed directly wherever a Source callback is
 * expected, without a new lambda per call.
 */
internal object SourceActionHandler : ((Source) -> Unit) {
    override fun invoke(it: Source) {
        when (it.ordinal) {
            3 -> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 122))
            4 -> EventDispatcher.log(BytesDecoder.decode(byteArrayOf(), 243))
            5 -> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 76))
            9 -> {
                //内联编码的字符串
                val bytes = byteArrayOf()
                for (i in 24 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (143 xor bytes[0].toInt()).toByte()
                EventDispatcher.log(String(bytes, Charsets.UTF_8))
            }
            else -> {}
        }
    }
}

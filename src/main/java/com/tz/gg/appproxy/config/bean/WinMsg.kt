/*
 * Holds one message for a window, filled from JSON by Gson through the serialized names: an id, a
 * category, two icons with texts, a button label and a percentage. Nullable raw fields back
 * non-null getters that fall back to an empty string, or to a decoded default text when the
 * payload leaves them out.
 */
package com.tz.gg.appproxy.config.bean

import java.io.Serializable
import com.google.gson.annotations.SerializedName
import com.protect.runtime.strings.decode.ByteStringDecoder

class WinMsg : Serializable {

    companion object {
        @JvmField
        val CATE_HOME: String = ByteStringDecoder.decode(byteArrayOf(), 236)

        // XOR-chained encoded bytes
        private val CATE_UNLOCK: String = run {
            val bytes = byteArrayOf()
            // Runs from the last byte down, so each byte is combined with its predecessor while
            // that predecessor is still unchanged, and the first byte is handled last.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (4 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    @SerializedName("msgId")
    var id: String = ""

    @SerializedName("msgType")
    var cateType: String = ""

    @SerializedName("icon1")
    var _icon1Uri: String? = ""

    @SerializedName("text1")
    var _text1: String? = ""

    @SerializedName("icon2")
    var _icon2Uri: String? = ""

    @SerializedName("text2")
    var _text2: String? = ""

    @SerializedName("btnText")
    var _btnText1: String? = ""

    /**
     * Gson keeps this initializer value when the JSON has no per field.
     */
    @SerializedName("per")
    var percent: String = ByteStringDecoder.decode(byteArrayOf(), 39)

    val icon1Uri
        get() = _icon1Uri ?: ""

    val icon2Uri
        get() = _icon2Uri ?: ""

    val btnText1
        get() = _btnText1 ?: ""

    /**
     * 优先取下发的文本，没有则用内置的默认文本
     */
    @SerializedName("loadingMsg")
    var _cleaningText: String? = null
    /**
     * Only null triggers the default, so an empty string sent in the payload is kept as it is.
     */
    val cleaningText: String
        get() = (_cleaningText ?: ByteStringDecoder.decode(byteArrayOf(), 58))

    @SerializedName("finshMsg")
    var _cleanAfterText: String? = null
    val cleanAfterText: String
        get() = (_cleanAfterText ?: ByteStringDecoder.decode(byteArrayOf(), 234))

    val text1: String
        get() {
            return _text1 ?: ""
        }

    val text2: String
        get() = _text2 ?: ""
}

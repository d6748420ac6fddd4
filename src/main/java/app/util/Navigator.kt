/*
 * Resolves a route string through ARouter and returns the resulting object, typed by the caller.
 * Because Navigator is an object, its init block runs once, on first access, before any navigate
 * call continues.
 */
package app.util

import common.text.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import sdk.security.codec.strings.bytes.ByteStringDecoder

object Navigator {
    init {
        // The decoded values are discarded; only the decoding runs.
        ByteStringDecoder.decode(byteArrayOf(), 238)
        ByteStringDecoder.decode(byteArrayOf(), 73)
        ByteStringDecoder.decode(byteArrayOf(), 171)
        StringDecoder.decode(byteArrayOf(), 48)
        ByteStringDecoder.decode(byteArrayOf(), 251)
        StringDecoder.decode(byteArrayOf(), 1)
        StringDecoder.decode(byteArrayOf(), 93)
        StringDecoder.decode(byteArrayOf(), 60)
        StringDecoder.decode(byteArrayOf(), 98)
        StringDecoder.decode(byteArrayOf(), 90)
        ByteStringDecoder.decode(byteArrayOf(), 44)
        ByteStringDecoder.decode(byteArrayOf(), 111)
        ByteStringDecoder.decode(byteArrayOf(), 134)
        StringDecoder.decode(byteArrayOf(), 14)
        ByteStringDecoder.decode(byteArrayOf(), 23)
        ByteStringDecoder.decode(byteArrayOf(), 105)
        ByteStringDecoder.decode(byteArrayOf(), 86)
        ByteStringDecoder.decode(byteArrayOf(), 14)
        StringDecoder.decode(byteArrayOf(), 215)
    }

    fun <T> navigate(url: String): T? {
        val obj: Any? =
            ARouter.getInstance()
                .build(url)
                .navigation()
        // T is erased at runtime, so this as? only passes a null through unchanged; a mismatched
        // type shows up where the caller uses the result as T.
        return obj as? T
    }
}

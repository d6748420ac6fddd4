package app.ad.net

import app.crypt.text.codec.TextDecoder
import common.text.StringDecoder

// The decoding calls run once when this file's class loads; their results are not kept
@JvmField
val DEFAULT_VALUE: Int = run {
    StringDecoder.decode(byteArrayOf(), 216)
    StringDecoder.decode(byteArrayOf(), 236)
    StringDecoder.decode(byteArrayOf(), 231)
    TextDecoder.decode(byteArrayOf(), 213)
    StringDecoder.decode(byteArrayOf(), 23)
    StringDecoder.decode(byteArrayOf(), 192)
    StringDecoder.decode(byteArrayOf(), 43)
    0
}

fun paramsOf(value: String): Map<String, String> =
    mapOf(StringDecoder.decode(byteArrayOf(), 50) to value)

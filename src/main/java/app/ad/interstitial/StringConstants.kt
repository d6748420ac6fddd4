/*
 * Builds one decoded string when the object is first used and exposes it as a static field. The
 * init block undoes an XOR chain over a byte array in place, applies a fixed key to the first
 * byte, and reads the result as UTF-8. It then passes further byte arrays and keys to two decoder
 * classes.
 */
package app.ad.interstitial

import app.util.codec.text.bytes.ByteStringCodec
import base.strings.StringDecoder

object StringConstants {
    /**
     * JvmField makes text a plain static field for Java callers, so no getter is generated.
     */
    @JvmField
    val text: String

    init {
        // Each byte is XOR-chained with the one before it; the first byte carries the key 20
        val bytes = byteArrayOf()
        // The loop runs from the last index down to 1 so that bytes[i - 1] is still encoded when
        // bytes[i] uses it. For example, [5, 6, 3] becomes [5, 3, 5], because 3 xor 6 = 5 and then
        // 6 xor 5 = 3.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        // Index 0 has no predecessor, so it uses the key instead. In the example above, 20 xor 5 =
        // 17, which gives [17, 3, 5].
        bytes[0] = (20 xor bytes[0].toInt()).toByte()
        // The byte order is restored before this point, so multi-byte UTF-8 sequences decode as
        // written.
        text = String(bytes, Charsets.UTF_8)
        ByteStringCodec.decode(byteArrayOf(), 135)
        StringDecoder.decode(byteArrayOf(), 220)
        ByteStringCodec.decode(byteArrayOf(), 200)
        StringDecoder.decode(byteArrayOf(), 66)
        StringDecoder.decode(byteArrayOf(), 6)
        ByteStringCodec.decode(byteArrayOf(), 34)
        StringDecoder.decode(byteArrayOf(), 166)
        ByteStringCodec.decode(byteArrayOf(), 255)
        StringDecoder.decode(byteArrayOf(), 109)
        ByteStringCodec.decode(byteArrayOf(), 179)
        StringDecoder.decode(byteArrayOf(), 115)
        StringDecoder.decode(byteArrayOf(), 194)
        ByteStringCodec.decode(byteArrayOf(), 150)
        ByteStringCodec.decode(byteArrayOf(), 171)
        ByteStringCodec.decode(byteArrayOf(), 213)
        ByteStringCodec.decode(byteArrayOf(), 244)
        ByteStringCodec.decode(byteArrayOf(), 162)
        StringDecoder.decode(byteArrayOf(), 210)
        ByteStringCodec.decode(byteArrayOf(), 219)
        ByteStringCodec.decode(byteArrayOf(), 235)
        ByteStringCodec.decode(byteArrayOf(), 125)
        ByteStringCodec.decode(byteArrayOf(), 39)
        StringDecoder.decode(byteArrayOf(), 137)
        StringDecoder.decode(byteArrayOf(), 9)
        ByteStringCodec.decode(byteArrayOf(), 115)
        ByteStringCodec.decode(byteArrayOf(), 75)
        StringDecoder.decode(byteArrayOf(), 133)
        ByteStringCodec.decode(byteArrayOf(), 25)
        StringDecoder.decode(byteArrayOf(), 211)
        ByteStringCodec.decode(byteArrayOf(), 12)
        StringDecoder.decode(byteArrayOf(), 174)
        ByteStringCodec.decode(byteArrayOf(), 245)
        StringDecoder.decode(byteArrayOf(), 83)
        StringDecoder.decode(byteArrayOf(), 73)
        StringDecoder.decode(byteArrayOf(), 251)
        StringDecoder.decode(byteArrayOf(), 47)
        StringDecoder.decode(byteArrayOf(), 199)
        ByteStringCodec.decode(byteArrayOf(), 195)
    }
}

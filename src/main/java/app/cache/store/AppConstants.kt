/*
 * Holds defaultKey, a string built when the object initialises from a byte array by a reversed
 * running XOR and UTF-8 decoding.
 */
package app.cache.store

object AppConstants {
    init {
        run {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (142 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    val defaultKey: String = run {
        val bytes = byteArrayOf()
        // Walking from the last byte down to index 1, each byte is XORed with its predecessor
        // before the first byte gets its own constant.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (213 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }

    init {
        StringDecoder.decode(byteArrayOf(), 9)
        ByteStringCodec.decode(byteArrayOf(), 243)
        StringDecoder.decode(byteArrayOf(), 94)
    }
}

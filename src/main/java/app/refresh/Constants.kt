/*
 * Builds, once on first access, the three preference keys the refresh logic uses: keyPrefix
 * through a backward XOR chain over a byte array, and keyInterval and keyEnabled through
 * StringCodec.decode.
 */
package app.refresh

import common.crypt.StringCodec

/** 刷新模块常量 */
internal object Constants{
    @JvmField
    val keyPrefix: String
    @JvmField
    val keyInterval: String
    @JvmField
    val keyEnabled: String

    init {
        val bs = byteArrayOf(0)
        // The loop runs from the end down, so each byte is XORed with its predecessor before that
        // predecessor changes.
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (80 xor bs[0].toInt()).toByte()
        String(bs, Charsets.UTF_8)
        val bs1 = byteArrayOf(0)
        for (i in bs1.size - 1 downTo 1) {
            bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
        }
        bs1[0] = (216 xor bs1[0].toInt()).toByte()
        keyPrefix = String(bs1, Charsets.UTF_8)
        keyInterval = StringCodec.decode(byteArrayOf(), 176)
        keyEnabled = StringCodec.decode(byteArrayOf(), 127)
    }
}

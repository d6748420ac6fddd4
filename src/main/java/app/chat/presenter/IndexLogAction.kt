/*
 * Logs an index through AppConfig.prefs as a 19-byte prefix rebuilt in place, a decoded separator,
 * the index and a closing bracket.
 */
package app.chat.presenter

import app.cache.store.AppConfig
import common.text.StringDecoder

/**
 * 索引记录
 */
object IndexLogAction : (Int) -> Unit {
    override fun invoke(index: Int) {
        val logger = AppConfig.prefs
        // 还原内联加密的字符串
        val bytes = ByteArray(19)
        var i = 18
        // Walks backwards so each byte is combined with its predecessor's unchanged value.
        while (i >= 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            i--
        }
        bytes[0] = (178.toByte().toInt() xor bytes[0].toInt()).toByte()
        logger.log(StringBuilder().append(String(bytes, Charsets.UTF_8))
            .append(StringDecoder.decode(byteArrayOf(), 251)).append(index).append(']')
            .toString())
    }
}

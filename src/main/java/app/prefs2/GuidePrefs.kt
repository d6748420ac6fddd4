/*
 * Keeps one lazily created shared instance over MMKV's default store. saveTimestamp writes a long
 * under a key produced by a decode call.
 */
package app.prefs2

import com.tencent.mmkv.MMKV
import common.strings.PopupConfig.ByteStringCodec.decoding.ByteStringDecoder

class GuidePrefs {
    val storage: MMKV = MMKV.defaultMMKV()
    fun saveTimestamp(time:Long){storage.encode(ByteStringDecoder.decode(byteArrayOf(), 33),time)}

    companion object {
        private val instance = lazy { GuidePrefs() }
        fun getInstance(): GuidePrefs {
            return instance.value
        }
    }
}

/*
 * Wraps MMKV's default instance, and the private constructor leaves the companion's
 * CoroutineUtils.ModelFactory delegate as the way to get a PrefsStore. Each accessor reads or
 * writes one value under a decoded key, returning 0 or false when the value is absent.
 */
package app.prefs3

import app.codec.ByteStringCodec
import com.tencent.mmkv.MMKV
import previewThread.common.util.delegate.CoroutineUtils
import core.text.StringDecoder

class PrefsStore private constructor() {
    /**
     * MMKV must be initialized before the first PrefsStore is built, because defaultMMKV is called
     * during construction.
     */
    val kv: MMKV = MMKV.defaultMMKV()

    fun getFirstLong(): Long {
        return kv.decodeLong(StringDecoder.decode(byteArrayOf(), 43), 0L)
    }

    fun setFirstLong(value: Long) {
        kv.encode(ByteStringCodec.decode(byteArrayOf(), 206), value)
    }

    fun getSecondLong(): Long {
        return kv.decodeLong(ByteStringCodec.decode(byteArrayOf(), 2), 0L)
    }

    fun setSecondLong(value: Long) {
        kv.encode(ByteStringCodec.decode(byteArrayOf(), 100), value)
    }

    fun isFlagSet(): Boolean {
        return kv.decodeBool(StringDecoder.decode(byteArrayOf(), 225), false)
    }

    fun setStoredValue(value: Long) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 104), value)
    }

    companion object {
        val instance: PrefsStore by CoroutineUtils.ModelFactory { PrefsStore() }
    }
}

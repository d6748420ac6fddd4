/*
 * Reads and writes one long value in the default MMKV instance, reached through a single lazily
 * created instance.
 */
package app.lifecycle

import com.tencent.mmkv.MMKV
import common.strings.StringDecoder
import app.util.text.codec.impl.ByteStringDecoder

class PersistentLongStore private constructor() {

    /**
     * The !! throws if defaultMMKV() returns null.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()!!

    fun putLong(value: Long) {
        mmkv.encode(StringDecoder.decode(byteArrayOf(), 2), value)
    }

    fun getLong(): Long {
        // Returns 0 when nothing is stored under the key.
        return mmkv.decodeLong(ByteStringDecoder.decode(byteArrayOf(), 190), 0L)
    }

    companion object {
        val instance: PersistentLongStore by lazy { PersistentLongStore() }
    }

}

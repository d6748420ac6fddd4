/*
 * Reads longs synchronously from MMKV's default instance through one lazily created shared store;
 * a missing key returns defaultValue.
 */
package app.module.common.base.storage.kv

import com.tencent.mmkv.MMKV

/** The app's key-value store. */
class KeyValueStore private constructor() {
    private val mmkv: MMKV = MMKV.defaultMMKV()!!

    fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)

    companion object {
        val instance by lazy { KeyValueStore() }
    }
}

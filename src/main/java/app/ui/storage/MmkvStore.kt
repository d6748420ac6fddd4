/*
 * Holds one lazily created instance whose kv wraps the default MMKV store.
 */
package app.ui.storage

import com.tencent.mmkv.MMKV

class MmkvStore {
    companion object {
        val store by lazy { MmkvStore() }
    }

    val kv: MMKV = MMKV.defaultMMKV()
}

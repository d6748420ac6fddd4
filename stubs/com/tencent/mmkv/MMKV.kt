// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV): its native library can't load on a plain JVM, so this is
// a small in-memory key-value store with the calls the app makes.
package com.tencent.mmkv

import java.util.concurrent.ConcurrentHashMap

class MMKV private constructor() {
    private val values = ConcurrentHashMap<String, Any>()

    fun encode(key: String, value: Long): Boolean {
        values[key] = value
        return true
    }

    fun decodeLong(key: String, defaultValue: Long): Long = values[key] as? Long ?: defaultValue

    companion object {
        private val default = MMKV()

        @JvmStatic
        fun defaultMMKV(): MMKV? = default
    }
}

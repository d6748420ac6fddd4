// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV): its native library can't load on a plain JVM, so this is
// a small in-memory key-value store with the calls the app makes.
package com.tencent.mmkv

import java.util.concurrent.ConcurrentHashMap

class MMKV private constructor() {
    private val values = ConcurrentHashMap<String, Any>()

    private fun put(key: String, value: Any): Boolean {
        values[key] = value
        return true
    }

    fun encode(key: String, value: Long): Boolean = put(key, value)

    fun encode(key: String, value: Int): Boolean = put(key, value)

    fun encode(key: String, value: Boolean): Boolean = put(key, value)

    fun decodeLong(key: String, defaultValue: Long): Long = values[key] as? Long ?: defaultValue

    fun decodeInt(key: String, defaultValue: Int = 0): Int = values[key] as? Int ?: defaultValue

    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = values[key] as? Boolean ?: defaultValue

    // its SharedPreferences and Editor form
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = decodeBool(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = decodeInt(key, defaultValue)

    fun putBoolean(key: String, value: Boolean): MMKV = also { put(key, value) }

    fun putInt(key: String, value: Int): MMKV = also { put(key, value) }

    fun commit(): Boolean = true

    companion object {
        private val default = MMKV()

        @JvmStatic
        fun defaultMMKV(): MMKV = default
    }
}

/*
 * Stores and reads settings in one private SharedPreferences file, opened lazily through the
 * application context. A single shared editor is reused: put writes through it and commits right
 * away, while getString2 reads strings back.
 */
package app.cache

import android.content.Context
import android.content.SharedPreferences
import app.strings.bytes.ByteStringDecoder
import codec.text.StringDecoder

/**
 * 基于 SharedPreferences 的缓存配置读写
 */
object CacheConfig {

    /**
     * The file opens on first access, so AppContext.application must be ready before any read or
     * write.
     */
    val prefs: SharedPreferences by lazy {
        AppContext.application.getSharedPreferences(StringDecoder.decode(byteArrayOf(), 207),Context.MODE_PRIVATE)
    }

    val editor: SharedPreferences.Editor by lazy { prefs.edit() }

    init {
        ByteStringDecoder.decode(byteArrayOf(), 194)
    }

    fun getString2(key:String,default:String=""):String{
        return prefs.getString(key,default)?:default
    }

    /**
     * Only Int, Long, Boolean, String and Float are written; any other type writes nothing but the
     * commit still runs.
     */
    fun <T> put(key: String, value: T) {
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Float -> editor.putFloat(key, value)
            else -> {}
        }

        editor.commit()
    }

}

/*
 * Keeps string values as one file per key inside a subdirectory of the app's files directory.
 * getEntry hands out one CacheEntry per key, memoized in a 16-slot LruCache guarded by the cache's
 * own lock. put writes through that entry while holding its monitor, and get reads through it. Any
 * failure on read, including a key that was never written, surfaces as NoSuchElementException.
 */
package app.chat.presenter

import android.content.Context
import android.util.LruCache
import app.base.util.text.codec.StringCodec
import common.text.StringDecoder
import java.io.File
import java.io.IOException
import java.util.NoSuchElementException
import okio.buffer
import okio.sink
import okio.source

/**
 * 使用文件存储String数据
 */
class FileStringCache(
    context: Context
) : KeyValueStore {
    @JvmField
    val appContext: Context = context.applicationContext
    @JvmField
    val entryCache = LruCache<String, CacheEntry>(16)

    override operator fun get(key: String): String {
        return try {
            getEntry(key).readText()
        } catch (e: Exception) {
            // The caught exception is not passed on, so callers only learn that the key could not
            // be read.
            throw NoSuchElementException(StringDecoder.decode(byteArrayOf(), 108))
        }
    }

    fun getEntry(key: String): CacheEntry {
        synchronized(entryCache) {
            return entryCache.get(key) ?: run {
                // The directory is checked and created on every cache miss, so it is recreated if
                // it was deleted.
                val file = File(appContext.filesDir, StringCodec.decode(byteArrayOf(), 64))
                if (!file.exists()) {
                    file.mkdirs()
                }
                val entry = CacheEntry(file, key)
                entryCache.put(key, entry)
                entry
            }
        }
    }

    @Throws(IOException::class)
    override fun put(key: String, value: String) {
        val entry = getEntry(key)
        synchronized(entry) {
            if (!entry.file.exists()) {
                entry.file.createNewFile()
            }
            // Okio's file sink opens without append, so each put replaces the previous contents.
            entry.file.sink().buffer().use {
                it.writeUtf8(value)
            }
        }
    }

    class CacheEntry(@JvmField val dir: File, @JvmField val key: String) {
        @JvmField
        val fileLazy = lazy { File(dir, key) }

        // 目录下以key命名的数据文件
        val file: File
            get() = fileLazy.value

        @Synchronized
        @Throws(IOException::class)
        fun readText(): String {
            if (!file.exists()) {
                throw IOException(StringCodec.decode(byteArrayOf(), 0) + key + "]")
            }
            // An existing but empty file yields DEFAULT_TEXT instead of throwing, unlike a missing
            // file.
            if (file.length() > 0) {
                file.source().buffer().use {
                    val str = it.readUtf8()
                    if (str.isNotEmpty()) {
                        return str
                    }
                }
            }
            return DEFAULT_TEXT
        }
    }

    companion object {
        private const val DEFAULT_TEXT = ""
    }
}

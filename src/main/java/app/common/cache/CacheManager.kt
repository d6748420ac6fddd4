package app.common.cache

import app.core.di.AppComponentHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps JSON texts by key in the app's cache folder, each with the time it was put. */
class CacheManager {

    private val dir: File
        get() = File(AppComponentHolder.baseAppComponent.context().cacheDir, "json")

    class CacheEntry(val json: String, val time: Long)

    private fun fileOf(key: String) = File(dir, "c" + Integer.toHexString(key.hashCode()))

    /** The text kept under [key] and when it was put, or null when none is kept. */
    fun getCache(key: String): CacheEntry? {
        val file = fileOf(key)
        if (!file.isFile) return null
        return CacheEntry(file.readText(), file.lastModified())
    }

    suspend fun putCache(key: String, json: String) = withContext(Dispatchers.IO) {
        dir.mkdirs()
        fileOf(key).writeText(json)
    }

    companion object {
        private val shared by lazy { CacheManager() }

        @JvmStatic
        fun getInstance(): CacheManager = shared
    }
}

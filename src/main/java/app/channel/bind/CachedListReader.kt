/*
 * Reads the cached file for an owner and key and parses its JSON text with Gson into a list of
 * TypedItem, giving null when the text is null, empty or fails to parse.
 */
package app.channel.bind

import app.cache.FileHelper
import app.ui.pagedata.TypedItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken as TypeCapture

/**
 * News360Impl 的本地缓存读取。
 */
object CachedListReader {

    /**
     * 读取 [key] 对应缓存文件的文本并反序列化为 `List<TypedItem>`。
     * 文本为空时返回 null；解析异常时打印堆栈并返回 null。
     */
    suspend fun read(owner: News360Impl, key: String): List<TypedItem>? {
        val text = FileHelper.readText(News360Impl.cacheFile(owner, key).path)
        if (text.isNullOrEmpty()) return null
        // The anonymous TypeToken subclass keeps the generic List<TypedItem> type, which a plain
        // class literal would lose to erasure.
        val type = object : TypeCapture<List<TypedItem>>() {}.type
        return try {
            val gson = Gson()
            gson.fromJson<List<TypedItem>>(text, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

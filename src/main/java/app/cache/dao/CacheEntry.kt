package app.cache.dao

import android.graphics.drawable.Drawable

/**
 * An installer archive (.apk) found on the storage: its file ([path]), its app's name ([title]) and package ([author]),
 * icon ([cover]) and file uri ([uri]); [modified] is its size in bytes, which deleting it frees (the name its callers use).
 */
class CacheEntry(val path: String, val title: String, val author: String, val cover: Drawable?, val uri: String, val modified: Long)

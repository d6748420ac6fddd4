/*
 * Builds MediaItem objects from scanned CacheItem data and gives subclasses two thread-safe flags,
 * starting as running and not stopped.
 */
package app.cache.scan

import android.net.Uri
import app.core.main.data.entity.CacheItem
import app.media.model.MediaItem
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseRequestFactory : CacheScanCallback {
    
    /**
     * Atomic, so separate threads can set and read the flag without locking.
     */
    @JvmField
    val running = AtomicBoolean(true)
    @JvmField
    val stopped = AtomicBoolean(false)
    
    fun createRequest(
        itemId: String,
        itemDescriptor: CacheItem,
        fileName: String,
        fileSize: Long,
        mimeType: Int,
        itemUri: Uri?
    ): MediaItem {
        // Null pid or tid becomes 0 and null message becomes empty text, so MediaItem always gets
        // non-null values.
        return MediaItem(
            itemId,
            itemDescriptor.pid ?: 0,
            itemDescriptor.tid ?: 0,
            "",
            itemDescriptor.message ?: "",
            0,
            fileSize,
            fileName,
            null,
            mimeType,
            itemUri
        )
    }
}

package app.cache.scan

import android.content.Context
import app.core.main.data.entity.CacheItem
import app.notification.NotificationPayload
import app.media.model.ValueConsumer

/**
 * A helper class that collects scanned cache data as they are processed.
 * Each call to accept() adds a scanned item to the target list.
 */
class ListCollector(
    scanManager: CacheScanCallback, context: Context,
    val pkgToDirs: Map<String, List<CacheItem>>,
    // Output list that receives each accepted item
    val copyItem: MutableList<NotificationPayload>
) : ValueConsumer<NotificationPayload> {
    override fun accept(value: NotificationPayload) {
        copyItem.add(value)
    }
}

package app.cache.scan

import android.content.Context
import app.core.main.data.entity.CacheItem
import app.notification.NotificationPayload
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOooOO.o0oOoO0

/**
 * A helper class that collects scanned cache data as they are processed.
 * Each call to accept() adds a scanned item to the target list.
 */
class ListCollector<T>(
    scanManager: CacheScanManager, context: Context,
    val pkgToDirs: Map<String, List<CacheItem>>,
    // Output list that receives each accepted item
    val copyItem: MutableList<Any?>
) : o0oOoO0<NotificationPayload> {
    override fun accept(value: NotificationPayload) {
        copyItem.add(value)
    }
}

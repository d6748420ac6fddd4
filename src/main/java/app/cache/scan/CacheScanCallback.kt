package app.cache.scan

import app.core.main.data.entity.CacheItem
import app.media.model.MenuEntry
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOooOO.o0oOoO0

/**
 * Interface for cache scanning operations.
 */
interface CacheScanCallback{
    fun scan(map: Map<String, List<CacheItem>>, scanType: Int, consumer: o0oOoO0<MenuEntry>)

}

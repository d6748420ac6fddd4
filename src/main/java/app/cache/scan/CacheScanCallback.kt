/*
 * Declares the scan contract: a package-to-items map and a scan type go in, and results come out
 * through the consumer.
 */
package app.cache.scan

import app.core.main.data.entity.CacheItem
import app.media.model.MenuEntry
import app.media.model.ValueConsumer

/**
 * Interface for cache scanning operations.
 */
interface CacheScanCallback{
    fun scan(map: Map<String, List<CacheItem>>, scanType: Int, consumer: ValueConsumer<MenuEntry>)

}

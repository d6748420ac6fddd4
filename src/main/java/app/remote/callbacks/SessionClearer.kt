package app.remote.callbacks

import app.base.data.cache.CacheEntry

object SessionClearer : (CacheEntry) -> Unit {
    override fun invoke(entry: CacheEntry) {
        // The saved entry needs no further handling.
    }
}

package app.base.data.cache

import androidx.room.Room
import core.base.app.common.runtime.application.baseAppComponent

/** The app's local cache: JSON documents by name, with the time they were stored. */
object LocalStore {
    val database: CacheDatabase by lazy {
        Room.databaseBuilder(baseAppComponent.context, CacheDatabase::class.java, "local_cache.db").build()
    }
}

package app.base.common.support.storage.cache

import app.ad.net.JsonUtils
import app.base.data.cache.CacheEntry
import app.base.data.cache.LocalStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Values kept as JSON under a key in the app's local cache ([LocalStore]), with the time they were saved. */
class CacheRepository private constructor() {

    fun save(key: String, value: Any): Single<CacheEntry> = Single.fromCallable {
        CacheEntry(key, JsonUtils.toJson(value), System.currentTimeMillis())
            .also { LocalStore.database.cacheDao().save(it) }
    }.subscribeOn(Schedulers.io())

    companion object {
        private val instance by lazy { CacheRepository() }

        @JvmStatic
        fun instance(): CacheRepository = instance
    }
}

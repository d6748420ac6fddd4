/*
 * Keeps one shared cache of news tabs and the first tab's items for a model index, and reloads
 * them from NewsLoadManager when the index changes or a saved timestamp is older than RouteTable's
 * timeout. load runs refreshIfStale in a coroutine and passes its Boolean to the callback.
 * refreshIfStale gets the tab list from cacheTab, uses the first tab's second value as the key for
 * cache, and records the index and a new timestamp only when both lists are non-empty.
 */
package app.news.cache

import app.router.fragment.ScreenKey
import app.router.fragment.RouteTable
import app.ui.pagedata.StringPair
import app.ui.pagedata.TypedItem
import app.media.model.ValueConsumer
import app.coroutines.core.DispatcherProvider
import kotlinx.coroutines.launch
import app.cache.CacheConfig
import app.text.builder.bytes.ByteArrayTextReader
import app.text.codec.bytes.reader.ByteTextDecoder
import strings.codec.StringDecoder
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class NewsCacheManager private constructor() {
    /**
     * refreshIfStale raises this for the whole refresh, and load drops calls made while it is
     * raised.
     */
    private val loading = AtomicBoolean(false)

    /**
     * Starts at -1, so the first refresh counts as changed unless the model index is also -1.
     */
    var currentIndex = -1
    /**
     * Only written by cache, together with cachedList, holding the tab name that produced that
     * list.
     */
    var cachedKey: String? = null
    var cachedTabs: List<StringPair>? = null
    var cachedList: List<TypedItem>? = null

    companion object {
        val instance: NewsCacheManager by lazy { NewsCacheManager() }

        // Reloads the tabs and the first tab's items unless the index is unchanged and the last load is still fresh
        @JvmStatic
        suspend fun refreshIfStale(obj: NewsCacheManager): Boolean {
            ScreenKey.d(ByteTextDecoder.decode(byteArrayOf(), 214), StringDecoder.decode(byteArrayOf(), 33))
            obj.loading.set(true)

            val index = NewsLoadManager.instance.getModelIndex()
            val timestamp = Date().time
            val preference = CacheConfig.prefs
            val staleTimeStamp = preference.getLong(StringDecoder.decode(byteArrayOf(), 96), 0L)
            val timeoutMillis = RouteTable.getInstance().timeoutMillis

            val hasChanged = index != obj.currentIndex
            // With no saved value the default 0L makes the difference the whole epoch time, so the
            // cache is stale. For example, 10_000 - 4_000 = 6_000 against a 5_000 timeout is
            // stale.
            val isFresh = timestamp - staleTimeStamp < timeoutMillis

            val success = if (hasChanged || !isFresh) {
                // stale: the kept tabs and items are fetched again
                if (!isFresh) { obj.cachedTabs = null; obj.cachedList = null }
                // currentIndex still holds the old index here, so a changed index skips the kept
                // lists even when they are fresh.
                val list: List<StringPair>? = obj.cacheTab(index)
                if (list.isNullOrEmpty()) {
                    ScreenKey.i(ByteTextDecoder.decode(byteArrayOf(), 75), ByteTextDecoder.decode(byteArrayOf(), 247))
                    false
                } else {
                    val tabName: String = list[0].second

                    val items: List<TypedItem>? = obj.cache(index, tabName)
                    if (items.isNullOrEmpty()) {
                        false
                    } else {
                        // The index is recorded only after both lists are non-empty, so a failed
                        // refresh keeps the old index and the next call tries again.
                        obj.currentIndex = index

                        CacheConfig.put(ByteTextDecoder.decode(byteArrayOf(), 177), Date().time)

                        true
                    }
                }
            } else {
                ScreenKey.i(
                    ByteTextDecoder.decode(byteArrayOf(), 142),
                    ByteArrayTextReader.build(
                        byteArrayOf(), 231,
                        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 35)).append(timestamp - staleTimeStamp)
                            .append(StringDecoder.decode(byteArrayOf(), 53)).append(timeoutMillis)
                    )
                )
                // A fresh, unchanged cache also returns false, so false means nothing was reloaded
                // and not only that loading failed.
                false
            }

            obj.loading.set(false)
            ScreenKey.d(StringDecoder.decode(byteArrayOf(), 130), ByteTextDecoder.decode(byteArrayOf(), 187) + success)
            return success
        }
    }

    fun load(callback: ValueConsumer<Boolean>?) {
        if (loading.get()) {
            ScreenKey.d(ByteTextDecoder.decode(byteArrayOf(), 253), ByteTextDecoder.decode(byteArrayOf(), 38))
            return
        }
        DispatcherProvider.main.launch(DispatcherProvider.io) {
            // The callback runs in the same coroutine, only after refreshIfStale returns.
            val refreshed = refreshIfStale(obj = this@NewsCacheManager)
            callback?.accept(refreshed)
        }
    }

    suspend fun cacheTab(i: Int): List<StringPair>? {
        val cached = if (i == currentIndex) {
            cachedTabs
        } else {
            null
        }
        if (cached != null) return cached
        RouteTable.getInstance()
        val response =
            NewsLoadManager.instance.getActiveSource().loadTab(0)
        val data: List<StringPair>? = response.data
        // Null or empty results are returned but not kept, so the earlier cachedTabs stays.
        if (!data.isNullOrEmpty()) {
            cachedTabs = data
        }
        return data
    }

    suspend fun cache(i: Int, str: String): List<TypedItem>? {
        val cached = if (i == currentIndex) {
            cachedList
        } else {
            null
        }
        if (cached != null) return cached
        val response =
            NewsLoadManager.instance.loadNews(str, 1)
        val data: List<TypedItem>? = response.data
        // Only a non-empty result replaces cachedKey and cachedList.
        if (!data.isNullOrEmpty()) {
            cachedKey = str
            cachedList = data
        }
        return data
    }
}

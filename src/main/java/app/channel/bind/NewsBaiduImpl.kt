/*
 * Supplies tab lists and news feed items for a news repository, fetching items through the Baidu
 * content SDK and keeping an optional in-memory cache. The loadNews and loadNewsForKey methods
 * both end in loadNewsCoroutine. It checks the current route on the IO dispatcher, builds an SDK
 * request and suspends until the listener's continuation is resumed. cacheNews and getCachedNews
 * share one companion map keyed by position string, and both work only while the route table has
 * caching enabled.
 */
package app.channel.bind

import ads.cpu.feed.CpuFeedLoader.FeedListener
import app.cache.AppContext
import app.cache.CacheConfig
import app.channel.NewsRepository
import app.media.model.Resource
import app.router.fragment.RouteTable
import app.ui.pagedata.StringPair
import app.ui.pagedata.TypedItem
import app.util.text.codec.impl.StringCipher
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import common.ui.display.settings.TextSizeSettings
import common.text.StringDecoder
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * NewsBaiduImpl implements NewsRepository using the Baidu feed module.
 */
class NewsBaiduImpl : NewsRepository {
    /**
     * Runs on every construction, so SDK device-ID and app-list permissions are set before any
     * request this object makes.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    companion object {
        /**
         * Lazy, so the first access creates the shared instance; the public constructor still lets
         * callers build other instances.
         */
        val instance: NewsBaiduImpl by lazy { NewsBaiduImpl() }


        /** Default channel entry used by loadNews. */
        private val defaultEntry = StringPair(StringDecoder.decode(byteArrayOf(), 13), StringCipher.decode(byteArrayOf(), 216))
        /**
         * Holds weak references, so an entry can come back empty once its list has been
         * garbage-collected, even while caching stays enabled.
         */
        private val cache = HashMap<String, WeakReference<List<TypedItem>>>()

        init {
            // The decoded value is not used.
            StringCipher.decode(byteArrayOf(), 82)
        }
    }


    /**
     * Position 0 yields 12 pairs and position 2 yields 8; any other position, including 1, returns
     * an empty list with the same status 0.
     */
    override suspend fun loadTab(position: Int): Resource<List<StringPair>> {
        val result = mutableListOf<StringPair>()
        when (position) {
            0 -> {
                result.add(StringPair(StringDecoder.decode(byteArrayOf(), 179), StringDecoder.decode(byteArrayOf(), 106)))
                result.add(StringPair(StringDecoder.decode(byteArrayOf(), 67), StringCipher.decode(byteArrayOf(), 13)))
                result.add(StringPair(StringDecoder.decode(byteArrayOf(), 203), StringCipher.decode(byteArrayOf(), 237)))
                result.add(StringPair(StringCipher.decode(byteArrayOf(), 118), StringDecoder.decode(byteArrayOf(), 78)))
                result.add(StringPair(StringCipher.decode(byteArrayOf(), 61), StringDecoder.decode(byteArrayOf(), 101)))
                result.add(StringPair(StringCipher.decode(byteArrayOf(), 152), StringDecoder.decode(byteArrayOf(), 3)))
                result.add(StringPair(StringDecoder.decode(byteArrayOf(), 200), StringDecoder.decode(byteArrayOf(), 139)))
                result.add(StringPair(StringDecoder.decode(byteArrayOf(), 253), StringDecoder.decode(byteArrayOf(), 141)))
                result.add(StringPair(StringCipher.decode(byteArrayOf(), 121), StringCipher.decode(byteArrayOf(), 211)))
                result.add(StringPair(StringCipher.decode(byteArrayOf(), 38), StringDecoder.decode(byteArrayOf(), 202)))
                result.add(StringPair(StringCipher.decode(byteArrayOf(), 112), StringCipher.decode(byteArrayOf(), 44)))
                result.add(StringPair(StringDecoder.decode(byteArrayOf(), 23), StringDecoder.decode(byteArrayOf(), 9)))
            }

            2 -> {
                result.add(StringPair(StringDecoder.decode(byteArrayOf(), 195), StringCipher.decode(byteArrayOf(), 238)))
                result.add(StringPair(StringDecoder.decode(byteArrayOf(), 233), StringDecoder.decode(byteArrayOf(), 156)))
                result.add(StringPair(StringDecoder.decode(byteArrayOf(), 210), StringDecoder.decode(byteArrayOf(), 13)))
                result.add(StringPair(StringCipher.decode(byteArrayOf(), 59), StringCipher.decode(byteArrayOf(), 246)))
                result.add(StringPair(StringDecoder.decode(byteArrayOf(), 148), StringDecoder.decode(byteArrayOf(), 254)))
                result.add(StringPair(StringDecoder.decode(byteArrayOf(), 218), StringCipher.decode(byteArrayOf(), 250)))
                result.add(StringPair(StringDecoder.decode(byteArrayOf(), 188), StringDecoder.decode(byteArrayOf(), 204)))
                result.add(StringPair(StringDecoder.decode(byteArrayOf(), 245), StringCipher.decode(byteArrayOf(), 251)))
            }
        }
        return Resource(0, StringCipher.decode(byteArrayOf(), 168), result)
    }

    /**
     * Returns null when caching is off, when the key was never stored, or when its list has been
     * collected.
     */
    override suspend fun getCachedNews(position: String): List<TypedItem>? {
        return if (RouteTable.getInstance().cacheEnabled) {
            cache[position]?.get()
        } else null
    }

    /**
     * Uses the second value of the default entry as the channel key, so it shares the parsing and
     * fallback rules of loadNewsForKey.
     */
    override suspend fun loadNews(position: Int): Resource<List<TypedItem>> {
        return loadNewsCoroutine(defaultEntry.second, position)
    }




    /**
     * Returns true only when the list was stored, and replaces any earlier entry under the same
     * key; a null list is never cached.
     */
    override suspend fun cacheNews(position: String, news: List<TypedItem>?): Boolean {
        return if (RouteTable.getInstance().cacheEnabled && news != null) {
            cache[position] = WeakReference(news)
            true
        } else false
    }

    override suspend fun loadNewsForKey(position: String, searchValue: Int): Resource<List<TypedItem>> {
        return loadNewsCoroutine(position, searchValue)
    }

    /**
     * Each failed check returns status 1 with its own message before any SDK object is created.
     */
    private suspend fun loadNewsCoroutine(position: String, searchValue: Int): Resource<List<TypedItem>> {
        return withContext(Dispatchers.IO) {
            val route = RouteTable.getInstance().current
                ?: return@withContext Resource(1, StringCipher.decode(byteArrayOf(), 55))
            // Only routes of kind 1 may load news.
            if (!(route.matchesKind(1))) {
                return@withContext Resource(1, StringCipher.decode(byteArrayOf(), 112))
            }
            // This value goes to the SDK manager as its second constructor argument, so an empty
            // one stops the request here.
            val channelNum = route.value
            if (channelNum.isEmpty()) {
                return@withContext Resource(1, StringCipher.decode(byteArrayOf(), 222))
            }
            // A key that is not an integer, or is out of Int range, falls back to 1022; for
            // example "abc" gives 1022 and "1001" gives 1001.
            val channelId = position.toIntOrNull() ?: 1022

            // The coroutine stays suspended until the continuation wrapped in ResumeCallback is
            // resumed; a null result becomes status 1 through the elvis branch.
            return@withContext suspendCoroutine<Resource<List<TypedItem>>?> { it ->
                val activity = CacheConfig
                val feedLoader = com.baidu.mobads.sdk.api.NativeCPUManager(
                    AppContext.context,
                    channelNum,
                    FeedListener(ResumeCallback(it))
                )

                val builder = com.baidu.mobads.sdk.api.CPUAdRequest.Builder()
                builder.setDownloadAppConfirmPolicy(1)

                // 获取或生成用户ID
                var imeiManager = activity.getString2(StringDecoder.decode(byteArrayOf(), 196))
                // The generated ID is a random UUID string with one decoded substring removed, cut
                // to its first 16 characters, then stored in CacheConfig.
                if (imeiManager.isEmpty()) {
                    imeiManager = UUID.randomUUID().toString()
                        .replace(StringCipher.decode(byteArrayOf(), 44), "").substring(0, 16)
                    activity.put(StringCipher.decode(byteArrayOf(), 82), imeiManager)
                }
                builder.setCustomUserId(imeiManager)

                // 设置页内字号
                val fontSize = when (TextSizeSettings.getInstance().textSize) {
                    // Text size 1 maps to LARGE, 2 to EXTRA_LARGE, and 0 or any other value to
                    // REGULAR.
                    1 -> com.baidu.mobads.sdk.api.CpuLpFontSize.LARGE
                    2 -> com.baidu.mobads.sdk.api.CpuLpFontSize.EXTRA_LARGE
                    else -> com.baidu.mobads.sdk.api.CpuLpFontSize.REGULAR
                }
                builder.setLpFontSize(fontSize)

                // Request parameters must be attached before loadAd is called, or the request
                // would go out without the user ID and font size.
                feedLoader.setRequestParameter(builder.build())
                // 设置请求超时时间(ms)
                feedLoader.setRequestTimeoutMillis(10000)
                // Passes searchValue and the parsed channel ID to the SDK; completion comes back
                // through the FeedListener created above.
                feedLoader.loadAd(searchValue, channelId, true)
            } ?: Resource(1, StringCipher.decode(byteArrayOf(), 199))

        }
    }



}

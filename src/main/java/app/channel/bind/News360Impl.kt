/*
 * Fetches news categories and news lists from a remote API and caches item lists on disk with Java
 * serialization. Each load switches to the IO dispatcher and reads the current route entry from
 * RouteTable. It returns an error Resource when there is no entry or the entry does not match kind
 * 0, and otherwise sends that entry's fields as request parameters. A thrown network error is
 * printed and treated like a null body, so both end in an error result. News responses go through
 * toResult, which gives each TypedItem an ItemHolder that later binds click listeners; disk
 * caching depends on RouteTable's cacheEnabled flag.
 */
package app.channel.bind

import android.content.Context
import android.view.View
import app.news.api.NewsApi
import app.channel.NewsRepository
import app.cache.AppContext
import app.cache.FileUtils
import app.media.model.Resource
import app.media.model.ValueConsumer
import app.network.client.ApiClientFactory
import app.router.fragment.ScreenKey
import app.ui.pagedata.StringPair
import app.ui.pagedata.TypedItem
import app.ui.pagedata.ViewSnapshot
import app.router.fragment.RouteTable
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import com.popup.config.core.util.PopupConfig
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.codec.StringDecoder

class News360Impl : NewsRepository {
    /**
     * The client is built on first access, using the "news.server" system property when it is set
     * and the decoded fallback address otherwise.
     */
    @JvmField
    val service = lazy { ApiClientFactory.createService(System.getProperty("news.server") ?: PopupConfig.decode(byteArrayOf(), 147), NewsApi::class.java, null) }

    /**
     * Reading this forces the lazy service; callers apply !! inside their try blocks, so a null
     * service is caught there and ends as an error result.
     */
    private val api: NewsApi?
        get() = service.value

    override suspend fun loadTab(appId: Int): Resource<List<StringPair>> {
        return withContext(Dispatchers.IO) {
            // The current route entry supplies every request parameter below, so a missing entry
            // stops the call before any network traffic.
            val dto = RouteTable.getInstance().current
            if (dto == null) {
                return@withContext Resource.error(PopupConfig.decode(byteArrayOf(), 244))
            }
            if (!dto.matchesKind(0)) {
                return@withContext Resource.error(StringDecoder.decode(byteArrayOf(), 63))
            }
            var response: HttpResponse<List<NewsCate>>? = null
            try {
                // execute() blocks, which is acceptable only because this runs on the IO
                // dispatcher; a null body leaves response null and reaches the error branch below.
                response = api!!.fetchCategories(dto.color, dto.icon, dto.hint, dto.subtitle, dto.suffix).execute().body()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (response == null) {
                return@withContext Resource.error(PopupConfig.decode(byteArrayOf(), 252))
            }
            val wrap = response.data
            // An empty category list is reported as an error rather than as a successful empty
            // result.
            if (wrap == null || wrap.isEmpty()) {
                return@withContext Resource.error(PopupConfig.decode(byteArrayOf(), 161))
            }

            val result = ArrayList<StringPair>()
            for (cate in wrap) {
                // Unavailable categories are dropped, so three categories with one unavailable
                // yield two pairs.
                if (cate.available) {
                    result.add(StringPair(cate.name, cate.c))
                }
            }
            Resource.success(PopupConfig.decode(byteArrayOf(), 168), result)
        }
    }

    override suspend fun loadNewsForKey(source: String, appId: Int): Resource<List<TypedItem>> {
        return withContext(Dispatchers.IO) {
            val dto = RouteTable.getInstance().current
            if (dto == null) {
                return@withContext Resource.error(StringDecoder.decode(byteArrayOf(), 194))
            }
            if (!dto.matchesKind(0)) {
                return@withContext Resource.error(PopupConfig.decode(byteArrayOf(), 65))
            }
            var response: HttpResponseWarp<List<News>>? = null
            try {
                // The caller's source is passed in the third position, between the entry's icon
                // and hint.
                response = api!!.fetchMessages(dto.color, dto.icon, source, dto.hint, dto.subtitle, dto.suffix).execute().body()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            Companion.toResult(this@News360Impl, response)
        }
    }

    override suspend fun loadNews(id: Int): Resource<List<TypedItem>> {
        return withContext(Dispatchers.IO) {
            val dto = RouteTable.getInstance().current
            if (dto == null) {
                return@withContext Resource.error(PopupConfig.decode(byteArrayOf(), 104))
            }
            if (!dto.matchesKind(0)) {
                return@withContext Resource.error(StringDecoder.decode(byteArrayOf(), 113))
            }
            var response: HttpResponseWarp<List<News>>? = null
            try {
                response = api!!.fetchNews(dto.color, dto.icon, dto.hint, dto.subtitle, dto.suffix).execute().body()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            Companion.toResult(this@News360Impl, response)
        }
    }

    override suspend fun getCachedNews(id: String): List<TypedItem>? {
        // When caching is disabled this returns null without touching the disk, the same as a
        // cache miss.
        val canCache = RouteTable.getInstance().cacheEnabled
        ScreenKey.i(StringDecoder.decode(byteArrayOf(), 82), StringDecoder.decode(byteArrayOf(), 107) + canCache)
        return if (canCache) {
            withContext(Dispatchers.IO) {
                try {
                    val cache = cacheFile(this@News360Impl, id)
                    // A missing file means nothing was cached for this id, and null is returned.
                    if (!cache.exists()) {
                        null
                    } else {
                        // The cache file holds the serialized item list
                        @Suppress("UNCHECKED_CAST")
                        val items = ObjectInputStream(FileInputStream(cache)).use { it.readObject() } as List<TypedItem>
                        for (item in items) {
                            // Every read item gets a fresh ItemHolder, the same kind toResult
                            // attaches to freshly built items.
                            item.holder = ItemHolder(item)
                        }
                        items
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                    null
                }
            }
        } else {
            null
        }
    }

    override suspend fun cacheNews(id: String, data: List<TypedItem>?): Boolean {
        val canCache = RouteTable.getInstance().cacheEnabled
        ScreenKey.i(
            PopupConfig.decode(byteArrayOf(), 199),
            StringDecoder.decode(byteArrayOf(), 111) + canCache + StringDecoder.decode(byteArrayOf(), 35) + (data?.size ?: 0)
        )

        // A null list is never written and returns false, as does a disabled cache.
        return if (canCache && data != null) {
            withContext(Dispatchers.IO) {
                try {
                    val cache = cacheFile(this@News360Impl, id)
                    // Creates the cache subdirectory on the first write.
                    cache.parentFile?.mkdirs()
                    // Copying into an ArrayList means the written object is a serializable list
                    // whatever List implementation was passed; an existing file for the id is
                    // overwritten.
                    ObjectOutputStream(FileOutputStream(cache)).use { it.writeObject(ArrayList(data)) }
                    true
                } catch (ignored: Throwable) {
                    false
                }
            }
        } else {
            false
        }
    }

    class ItemHolder(val item: TypedItem) : ValueConsumer<ViewSnapshot> {

        /**
         * The lookup uses url at first access and is then fixed, so it must be read after accept
         * has set url, or it resolves the empty default.
         */
        val route by lazy { RouteTable.getInstance().findRoute(url) }
        var url: String = ""
        var context: Context = AppContext.context
        private val clickListener: View.OnClickListener = ChannelClickListener(this)

        /**
         * Records the snapshot's name as the target url and its anchor's context, then points each
         * start view at the one shared click listener.
         */
        override fun accept(o: ViewSnapshot) {
            val e = o
            this.url = e.name
            context = e.anchor.context
            for (view in e.startViews) {
                view.setOnClickListener(clickListener)
            }
        }
    }

    companion object {
        /**
         * Lazily created shared instance; the public constructor still allows others.
         */
        val instance: News360Impl by lazy { News360Impl() }

        init {
            PopupConfig.decode(byteArrayOf(), 76)
        }

        /**
         * The file name is the MD5 of the id, placed under a fixed subdirectory of the app cache
         * directory, so the same id always maps to the same file.
         */
        internal fun cacheFile(info: News360Impl, id: String): File {
            val name = FileUtils.md5(id)
            return File(File(FileUtils.getCacheDirectory(AppContext.context), PopupConfig.decode(byteArrayOf(), 133)), name)
        }

        /**
         * A null response or an empty nested data list gives an error, so a success result always
         * holds at least one item.
         */
        private fun toResult(info: News360Impl, response: HttpResponseWarp<List<News>>?): Resource<List<TypedItem>> {
            if (response == null) {
                return Resource.error(PopupConfig.decode(byteArrayOf(), 122))
            }
            val list = response.data?.data
            if (list == null || list.isEmpty()) {
                return Resource.error(PopupConfig.decode(byteArrayOf(), 176))
            }

            val messages = list.map { item ->
                TypedItem().also { typedItem ->
                    typedItem.author = item.title
                    typedItem.source = ""
                    typedItem.summary = item.from
                    typedItem.title = item.timestamp
                    typedItem.tags = item.imageUrls?.toMutableList()
                    typedItem.footer = item.url
                    typedItem.id = StringDecoder.decode(byteArrayOf(), 249)
                    typedItem.holder = ItemHolder(typedItem)
                    // 1 when the item carries images, 0 otherwise
                    typedItem.type = if ((typedItem.tags?.size ?: 0) > 0) 1 else 0
                }

            }
            // Both success paths use the same decoded message, so callers cannot tell category
            // results from news results by it.
            return Resource.success(PopupConfig.decode(byteArrayOf(), 168), messages)
        }
    }
}

/*
 * Picks a news source from the current route kind and loads a page of news from it, optionally
 * filtered by keyword. A single manager is created lazily on first access to instance. loadNews
 * asks getActiveSource for the source on each load and cache call, which reads the route table
 * again each time.
 */
package app.news.cache

import app.common.strings.StringDecoder
import app.channel.NewsRepository
import app.channel.bind.News360Impl
import app.channel.bind.NewsBaiduImpl
import app.router.fragment.ScreenKey
import app.ui.pagedata.TypedItem
import app.router.fragment.RouteTable
import app.media.model.Resource
import app.util.codec.text.internal.ByteStringDecoder

class NewsLoadManager private constructor() {

    companion object {
        private val lazyInstance = lazy {
            NewsLoadManager()
        }
        val instance : NewsLoadManager
            get() = lazyInstance.value

        init {
            StringDecoder.decode(byteArrayOf(), 221)
            StringDecoder.decode(byteArrayOf(), 196)
        }
    }

    fun getModelIndex() : Int {
        val model = RouteTable.getInstance().current
        // A missing current model is treated as kind 0.
        return model?.kind ?: 0
    }

    fun getActiveSource() : NewsRepository {
        val index = getModelIndex()
        // Only kind 1 selects the Baidu source, so kind 0, a missing route, or kind 2 all fall
        // back to 360.
        return if (index == 1) NewsBaiduImpl.instance else News360Impl.instance
    }

    suspend fun loadNews(keyword: String?, page: Int): Resource<List<TypedItem>> {
        // Any non-null keyword, even an empty one, takes the keyword search path.
        val items : Resource<List<TypedItem>> = if (keyword != null) {
            getActiveSource().loadNewsForKey(keyword, page)
        } else {
            getActiveSource().loadNews(page)
        }
        // With no keyword, every unfiltered feed shares one fixed decoded cache key.
        val key = keyword ?: ByteStringDecoder.decode(byteArrayOf(), 34)
        // only the first page is written to the cache
        if (page == 1) {
            val success = getActiveSource().cacheNews(key, items.data)
            // The boolean result from cacheNews is appended to a decoded string and passed to
            // ScreenKey.i.
            ScreenKey.i(StringDecoder.decode(byteArrayOf(), 9), StringDecoder.decode(byteArrayOf(), 199) + success)
        }
        return items
    }
}

package app.channel

import app.media.model.Resource
import app.ui.pagedata.StringPair
import app.ui.pagedata.TypedItem

/** A news source: its channel tabs, a channel's (or the headline) pages, and the cache of a channel's first page. */
interface NewsRepository {
    suspend fun loadTab(position: Int): Resource<List<StringPair>>
    suspend fun getCachedNews(position: String): List<TypedItem>?
    suspend fun loadNews(position: Int): Resource<List<TypedItem>>
    suspend fun cacheNews(position: String, news: List<TypedItem>?): Boolean
    suspend fun loadNewsForKey(position: String, searchValue: Int): Resource<List<TypedItem>>
}

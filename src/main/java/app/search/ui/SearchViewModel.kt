/*
 * Manages search screen state: creating the view model starts SearchResultsLoader, hotwords
 * reaches the UI through hotwordsData as one item, and a submitted keyword is stored, reported as
 * an event and shown in a new result fragment. fetchHotwords reads a cached hot word list and
 * refreshes it from the hotspot service when the entry is missing or stale. Successful remote
 * lists are written back to the cache, and an empty or failed refresh falls back to the cached
 * list.
 */
package app.search.ui

import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.cache.mapping.EventDispatcher
import app.common.base.data.ResourceLiveData
import app.base.core.arch.common.model.SearchResource
import core.framework.ui.base.page.host.PageHostActivity
import app.ui.base2.BaseViewModel
import app.common.cache.CacheManager
import app.base.core.session.SessionLog
import kotlinx.coroutines.rx3.awaitFirst
import app.search.SearchActivity
import app.hotsearch.network.HotWord
import app.hotsearch.network.NetworkModule
import app.strings.StringDecoder
import app.ad.net.JsonUtils
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import kotlinx.coroutines.launch
import oO00OO00.o0O00o.ooOo0Oo_2
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.TimeUnit

class SearchViewModel : BaseViewModel() {
    val hotwords = ResourceLiveData<List<SearchItem>>()

    val hotwordsData: LiveData<SearchResource<SearchItem>>

    val searchQuery = MutableLiveData<CharSequence>()

    init {
        // Success with a non-empty list yields its first item, loading yields an empty SearchItem,
        // and null, failure or an empty successful list yield an error with an empty item.
        hotwordsData = hotwords.map { resource ->
            if (resource == null) {
                SearchResource.Error("", SearchItem())
            } else if (resource.isSuccess() && !resource.data.isNullOrEmpty()) {
                SearchResource.Success(resource.data!!.first())
            } else if (resource.isLoading()) {
                SearchResource.Loading(SearchItem())
            } else {
                SearchResource.Error("", SearchItem())
            }
        }
        // The loader runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { SearchResultsLoader(this@SearchViewModel).load() }
    }

    fun logger(): SessionLog.Session {
        return SessionLog.open(StringDecoder.decode(byteArrayOf(), 5))
    }

    suspend fun fetchHotwords(): List<SearchItem> {
        val cacheKey = ooOo0Oo_2.ooOooO0O(byteArrayOf(), 248)
        val cache = CacheManager.getInstance().getCache(cacheKey)
        // Cached words are considered stale after one hour
        val cached: Pair<List<HotWord>?, Boolean> = if (cache != null) {
            // Math.abs also marks a cache time set in the future as stale once it is over an hour
            // away, for example after the clock moves back two hours.
            val expired = Math.abs(System.currentTimeMillis() - cache.time) > TimeUnit.HOURS.toMillis(1L)
            Pair(JsonUtils.fromJsonList(cache.json, HotWord::class.java), expired)
        } else {
            Pair(null, true)
        }

        var words: List<HotWord>? = cached.first
        // The flag is true when the entry is missing or stale, so a fresh entry skips the network.
        if (cached.second) {
            words = run fetch@{
                val remote = try {
                    NetworkModule.hotspotService.fetchHotspots().awaitFirst().result?.topWords
                } catch (e: Exception) {
                    logger().error(e, StringDecoder.decode(byteArrayOf(), 169))
                    // A failed request is logged and treated as an empty reply, so the cached
                    // fallback below still applies.
                    return@fetch emptyList()
                }
                if (remote.isNullOrEmpty()) {
                    logger().info(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 123))
                    emptyList()
                } else {
                    // The cache write is launched separately, so the remote words are returned
                    // without waiting for it.
                    viewModelScope.launch {
                        CacheManager.getInstance().putCache(cacheKey, JsonUtils.gson().toJson(remote))
                    }
                    remote
                }
            }
            // Fall back to the cached words when nothing new could be loaded
            if (words.isNullOrEmpty()) {
                words = cached.first
            }
        }

        // Null when there was no cache entry or its JSON gave no list, and the refresh gave
        // nothing.
        if (words == null) {
            return emptyList()
        }
        return words.map { SearchItem(it.keyword) }
    }

    fun search(keyword: String, host: PageHostActivity) {
        searchQuery.value = keyword
        val activity = host as SearchActivity?
        if (activity != null) {
            // An empty keyword is reported under a fixed label, while the result fragment still
            // receives the raw keyword.
            val label = keyword.takeIf { it.isNotEmpty() } ?: StringDecoder.decode(byteArrayOf(), 35)
            val params = ArrayMap<String, String>()
            params.put(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 97), label)
            EventDispatcher.dispatchEvent(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 121), params)
            params.clear()

            val bundle = Bundle()
            bundle.putString(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 42), keyword)
            val fragment: Fragment = SearchResultFragment()
            fragment.arguments = bundle
            activity.replaceFragment(fragment)
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 112)
        }
    }
}

/*
 * Backs a single news feed screen: loadNews either uses a cached list from NewsCacheManager or
 * fetches a page through NewsLoadManager. It posts refreshes to historyLiveData and later pages to
 * newsLiveData. A failed refresh falls back to loadHistory's cached news. mergeHistory inserts
 * RequestKey entries into a list at page-sized intervals, and keeps historyOffset and isFirstLoad
 * between calls so the spacing continues across pages.
 */
package app.feed.listeners

import ads.cpu.feed.defaultBannerRenderer
import ads.cpu.feed.randomBannerRenderer
import androidx.lifecycle.MutableLiveData
import app.base.ApiViewModel
import app.feed.manager.StringDecoder
import app.media.model.Resource
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import app.news.model.RequestKey
import app.router.fragment.RouteTable
import app.router.fragment.ScreenKey
import app.channel.NewsRepository
import app.ui.pagedata.LifecycleHandler
import app.ui.pagedata.TypedItem
import oO00OO00.o0O00o.ooOo0Oo_2
import java.util.concurrent.atomic.AtomicInteger

class NewsSingleViewModel(val repository: NewsRepository) : ApiViewModel() {
    val historyLiveData = MutableLiveData<Resource<List<TypedItem>>>()
    val newsLiveData = MutableLiveData<Resource<List<TypedItem>>>()

    var curRouteName = ""
    var curPageTitle = ""
    var fragmentConfig: LifecycleHandler? = null

    var pageIndex = AtomicInteger(0)
    var historyOffset = 0
    var isFirstLoad = true
    /**
     * Uses maxEntries until mergeHistory inserts its first entry, then retryCount.
     */
    fun getPageSize(): Int {
        val table = RouteTable.getInstance()
        return if (isFirstLoad) table.maxEntries else table.retryCount
    }

    fun mergeHistory(reset: Boolean, list: List<Any>): List<Any> {
        val defaultTable = RouteTable.getInstance()
        // When the route table is enabled, the list is returned unchanged and the offset state is
        // not touched.
        if (defaultTable.enabled) return list

        val mutableList = list.toMutableList()

        if (reset) {
            isFirstLoad = true
            historyOffset = 0
        }

        // 计算 historyOffset 对应在列表中的插入位置
        var position = getPageSize() - historyOffset
        if (position < 0) position = 0

        // 按页大小间隔插入条目，列表长度随插入增长
        while (position < mutableList.size) {
            val key = RequestKey(
                StringDecoder.decode(byteArrayOf(), 132),
                defaultBannerRenderer(),
                randomBannerRenderer()
            )
            mutableList.add(position, key)
            isFirstLoad = false
            position += getPageSize() + 1
        }

        // 更新 offset
        val inserted = position - getPageSize()
        // With a page size of 10, an offset of 0 and 25 items, entries go in at 10 and 21 and
        // position ends at 32. Inserted is then 22, so historyOffset becomes 27 - 22 = 5, the
        // count of items after the last inserted entry.
        historyOffset = mutableList.size - inserted

        return mutableList
    }

    /**
     * Posts cached news only when there is some, so an empty cache leaves historyLiveData
     * untouched.
     */
    suspend fun loadHistory(plATId: String?) {
        val key = plATId ?: StringDecoder.decode(byteArrayOf(), 197)

        val history = NewsLoadManager.instance.getActiveSource()
            .getCachedNews(key)
        if (!history.isNullOrEmpty()) {
            historyLiveData.postValue(
                Resource(
                    0,
                    StringDecoder.decode(byteArrayOf(), 168),
                    history
                )
            )
        }
    }

    fun loadNews(refresh: Boolean, plATId: String) {
        launch {
            // A refresh always requests page 1; otherwise it requests the page after the last
            // successful one.
            val page = if (refresh) {
                1
            } else pageIndex.get() + 1

            NewsCacheManager.instance.apply {
                val cachedList = cachedList
                // The cached list is used only when it was stored for the current model index and
                // this plATId. Its key and list are then cleared, so it is served just once.
                val resource = if (currentIndex == NewsLoadManager.instance.getModelIndex()
                    && plATId == cachedKey
                    && !cachedList.isNullOrEmpty()
                ) {
                    ScreenKey.i(
                        StringDecoder.decode(
                            byteArrayOf(), 55
                        ),
                        ooOo0Oo_2.ooOooO0O(byteArrayOf(), 151)
                    )
                    cachedKey = null
                    this.cachedList = null
                    Resource(
                        0,
                        StringDecoder.decode(
                            byteArrayOf(), 168
                        ), cachedList
                    )
                } else {
                    NewsLoadManager.instance.loadNews(plATId, page)
                }

                // pageIndex advances only on success, so a failed page is requested again on the
                // next call.
                if (resource.isSuccess) {
                    pageIndex.set(page)
                }

                if (refresh) {
                    historyLiveData.postValue(resource)
                    // A failed refresh still posts its resource, and loadHistory may then post
                    // cached news after it.
                    if (!resource.isSuccess) {
                        loadHistory(plATId)
                    }
                } else {
                    newsLiveData.postValue(resource)
                }
            }
        }
    }

    companion object {
        init {
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 166)
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 5)
        }
    }
}

package app.feed.listeners

import ads.cpu.feed.BannerRenderers
import androidx.lifecycle.MutableLiveData
import app.base.ApiViewModel
import app.feed.manager.StringDecoder
import app.media.model.Resource
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import app.news.model.RequestKey
import app.router.FeedReporter
import app.router.fragment.RouteTable
import app.screen.NewsRepository
import app.ui.pagedata.TypedItem
import oO00OO00.o0O00o.ooOo0Oo_2
import java.util.concurrent.atomic.AtomicInteger

class NewsSingleViewModel(val repository: NewsRepository) : ApiViewModel() {
    val historyLiveData = MutableLiveData<Resource<List<TypedItem>>>()
    val newsLiveData = MutableLiveData<Resource<List<TypedItem>>>()

    var pageIndex = AtomicInteger(0)
    var historyOffset = 0
    var isFirstLoad = true
    fun getPageSize(): Int {
        val table = RouteTable.getInstance()
        return if (isFirstLoad) table.maxEntries else table.retryCount
    }

    fun mergeHistory(reset: Boolean, list: List<Any>): List<Any> {
        val defaultTable = RouteTable.getInstance()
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
                BannerRenderers.defaultBannerRenderer(),
                BannerRenderers.fallbackBannerRenderer()
            )
            mutableList.add(position, key)
            isFirstLoad = false
            position += getPageSize() + 1
        }

        // 更新 offset
        val inserted = position - getPageSize()
        historyOffset = mutableList.size - inserted

        return mutableList
    }

    suspend fun loadHistory(plATId: String?) {
        val key = plATId ?: StringDecoder.decode(byteArrayOf(), 197)

        val history = NewsLoadManager.getInstance().getActiveSource()
            .loadHistoryItems(key)
        if (!history.isNullOrEmpty()) {
            historyLiveData.oO00OO00(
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
            val page = if (refresh) {
                1
            } else pageIndex.get() + 1

            NewsCacheManager.getInstance().apply {
                val cachedList = cachedList
                val resource = if (currentIndex == NewsLoadManager.getInstance().getStateCode()
                    && plATId == cachedKey
                    && !cachedList.isNullOrEmpty()
                ) {
                    FeedReporter.report(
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
                    NewsLoadManager.getInstance().loadNews(plATId, page)
                }

                if (resource.isSuccess) {
                    pageIndex.set(page)
                }

                if (refresh) {
                    historyLiveData.oO00OO00(resource)
                    if (!resource.isSuccess) {
                        loadHistory(plATId)
                    }
                } else {
                    newsLiveData.oO00OO00(resource)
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

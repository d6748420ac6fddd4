/*
 * Loads the tab list for the view model's type and publishes it through tabsData. It uses
 * NewsCacheManager's cached tabs when the cache rules allow, and otherwise asks NewsLoadManager's
 * active source.
 */
package app.ui.tabs.listener

import androidx.lifecycle.MutableLiveData
import app.base.ApiViewModel
import app.media.model.Resource
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import app.channel.NewsRepository
import app.ui.pagedata.LifecycleHandler
import app.ui.pagedata.StringPair
import app.util.text.codec.bytes.ByteStringDecoder

class NewsMultiViewModel(
    private val repository: NewsRepository
) : ApiViewModel() {
    var lifecycleCallbacks: LifecycleHandler? = null
    val tabsData = MutableLiveData<Resource<List<StringPair>>>()
    /**
     * Stays -1 until NewsMultiFragment assigns the type read from its arguments.
     */
    var type = -1
    var key: String = ""

    fun loadTab() {
        launch {
            // Reads type once, when the coroutine starts, so both branches use the same value.
            val cat = type

            val cacheMgr  = NewsCacheManager.instance
            val loadMgr = NewsLoadManager.instance
            // Cached tabs are only used for type 0 while the cache matches the current load state.
            val canread       = cacheMgr.currentIndex == loadMgr.getModelIndex()
                    && cat == 0
                    && cacheMgr.cachedTabs?.isNotEmpty() == true

            val result = if (canread) {
                // Wraps the cached list in a Resource with code 0 instead of calling the source.
                Resource(0, ByteStringDecoder.decode(byteArrayOf(), 168), cacheMgr.cachedTabs!!)
            } else {
                // Covers every nonzero type, and type 0 whenever the cache index differs from the
                // model index or the cache is empty.
                loadMgr.getActiveSource().loadTab(cat)

            }
            tabsData.value = result

        }
    }

    /**
     * Only a type-0 view model calls load(null) on the shared cache, because type 0 is the only
     * type that reads it.
     */
    override fun onCleared() {
        if (type == 0) {
            NewsCacheManager.instance.load(null)
        }
    }
}

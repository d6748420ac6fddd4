/*
 * Supplies the tab list and the message pages for one category under the ApiRegistry page-source
 * contract. Both calls read the app id, version and key from AppProxy and pass the registry's auth
 * and refresh tokens. Tabs come from the expiring cache when it holds a list, otherwise from the
 * service, and message responses are mapped through FeedListMapper.
 */
package app.chat.presenter

import io.reactivex.rxjava3.core.Observable
import app.cache.mapping.AppProxy

class FeedRepository(private val categoryId: String) : ApiRegistry.PageSource {
    override fun fetchLatest(): Observable<List<TabInfo>> {
        val registry = ApiRegistry
        val config = AppProxy
        val appId = config.appId
        val appVersion = config.version
        val appKey = config.appKey
        // A non-null cached list skips the network call entirely.
        val cachedTabs = ApiRegistry.expiringCache.load()
        return if (cachedTabs != null) {
            Observable.just(cachedTabs)
        } else {
            @Suppress("UNCHECKED_CAST")
            (registry.service.getTabs(appId, appVersion, registry.getAuthToken(), registry.getRefreshToken(), appKey)
                .map(ListUnwrapper) as Observable<List<TabInfo>>)
        }
    }

    override fun fetchPage(page: Int, pageSize: Int): Observable<List<FeedItem>> {
        val registry = ApiRegistry
        val category = categoryId
        val config = AppProxy
        val appId = config.appId
        val appVersion = config.version
        val appKey = config.appKey
        return registry.service.getMessages(appId, appVersion, category, registry.getAuthToken(), registry.getRefreshToken(), appKey)
            .map(FeedListMapper)
    }
}

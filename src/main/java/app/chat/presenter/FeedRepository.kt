package app.chat.presenter

import oo0OO00o.ooO0o0Oo.ooO0o0Oo.oOOOo0Oo.ooOO0Oo0_2
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoO0.o0oOoO0.o0oOooOO.o0O00o_2
import app.cache.mapping.AppConfig

class FeedRepository(private val categoryId: String) : ApiRegistry.PageSource {
    override fun fetchLatest(): ooOO0Oo0_2<List<TabInfo>> {
        val registry = ApiRegistry
        val config = AppConfig
        val appId = config.appId
        val appVersion = config.appVersion
        val appKey = config.appKey
        val cachedTabs = ApiRegistry.tabCache.load()
        return if (cachedTabs != null) {
            o0O00o_2(cachedTabs)
        } else {
            registry.api.fetchTabs(appId, appVersion, registry.userId, registry.token, appKey)
                .oOOo000O(TabListMapper)
        }
    }

    override fun fetchPage(page: Int, pageSize: Int): ooOO0Oo0_2<List<FeedItem>> {
        val registry = ApiRegistry
        val category = categoryId
        val config = AppConfig
        val appId = config.appId
        val appVersion = config.appVersion
        val appKey = config.appKey
        return registry.api.fetchFeeds(appId, appVersion, category, registry.userId, registry.token, appKey)
            .oOOo000O(FeedListMapper)
    }
}

package app.chat.presenter

import javax.inject.Provider

/** The page's source of news: the channel's [FeedRepository]. */
class PageSourceProvider(private val nameProvider: Provider<String>) : Provider<ApiRegistry.PageSource> {
    override fun get(): ApiRegistry.PageSource = FeedRepository(nameProvider.get())
}

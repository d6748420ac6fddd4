package app.chat.presenter

import javax.inject.Provider

/** The page's load-state callbacks, from the module's default provider. */
class PresenterProvider(private val module: FeedConstants, private val defaults: Provider<*>) : Provider<LoadStateCallbacks> {
    override fun get(): LoadStateCallbacks = defaults.get() as LoadStateCallbacks
}

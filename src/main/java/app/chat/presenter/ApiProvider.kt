package app.chat.presenter

import javax.inject.Provider

/** The channel of the page's module. */
class ApiProvider(private val source: LoadStateHolder) : Provider<String> {
    override fun get(): String = source.name
}

package app.chat.presenter

import javax.inject.Provider

/** The value of the page's module (the key of its content source). */
class TitleProvider(private val source: NamedValue) : Provider<String> {
    override fun get(): String = source.value
}

package app.chat.presenter

import javax.inject.Provider

/** The channel of the page's module. */
class FrameViewHolder(private val source: NamedItem) : Provider<String> {
    override fun get(): String = source.name
}

package app.chat.presenter

import io.reactivex.rxjava3.functions.Function

/** The news items of a message answer (its data's list), each with its tags and date text read. */
object FeedListMapper : Function<ResultHolder<List<FeedItem>>, List<FeedItem>> {
    override fun apply(t: ResultHolder<List<FeedItem>>): List<FeedItem> {
        val items = t.data?.response ?: emptyList()
        items.forEach { it.parseFields() }
        return items
    }
}

/*
 * Adapts a FeedItem to BaseViewModel, mapping null summary, hint, tooltip and link text to empty
 * strings.
 */
package app.chat.presenter

class ListItem(skuList: String, val data: FeedItem) : BaseViewModel(skuList) {

    /**
     * Tags are wrapped once at construction, so items returns this fixed list.
     */
    private val tags = data.tags?.map { ImageUrlTarget(it) } ?: listOf()

    override val title: CharSequence get() = data.from
    override val summary: String? get() = data.title ?: ""
    override val hint: String? get() = data.displayText ?: ""
    override val tooltip: String? get() = data.dateText ?: ""
    override val items: List<ViewAction> get() = tags
    override val subtitle: CharSequence? get() = data.user
    override val description: CharSequence? get() = data.content
    override val link: String get() = data.content ?: ""
}

/*
 * Tells the adapter which card delegate class binds a given TypedItem. It decides by the item's
 * type first and then by its tag count. The position argument is ignored.
 */
package ads.cpu.feed

import app.ui.pagedata.TypedItem
import app.feed.list.cards.ContentAdapter
import app.feed.list.cards.FeedItemDelegate
import app.feed.list.cards.ImageGridDelegate
import app.feed.list.cards.PostItemDelegate
import app.feed.list.cards.TextItemDelegate
import app.adapter.ItemViewDelegate
import kotlin.reflect.KClass

object TypeClassSelector : (Int, TypedItem) -> KClass<out ItemViewDelegate<TypedItem, *>> {
    /**
     * 按条目的 type 和 tags 数量选出对应的卡片 delegate
     */
    override fun invoke(position: Int, item: TypedItem): KClass<out ItemViewDelegate<TypedItem, *>> {
        // Types 3 and 4 win regardless of tags. For other types, null tags count as 0. With 3 tags
        // you get ImageGrid, with 2 FeedItem, with none Text.
        val javaClass: Class<out ItemViewDelegate<TypedItem, *>> = when (item.type) {
            3 -> PostItemDelegate::class.java
            4 -> ContentAdapter::class.java
            else -> if ((item.tags?.size ?: 0) >= 3) {
                ImageGridDelegate::class.java
            } else if ((item.tags?.size ?: 0) > 0) {
                FeedItemDelegate::class.java
            } else {
                TextItemDelegate::class.java
            }
        }
        // The adapter expects a KClass, so the Java class is converted here.
        return javaClass.kotlin
    }
}

/*
 * Prepares a feed list for display. moveTypeOneToFront reorders the items so the first type-1 item
 * comes first. Two factory functions build banner renderers. registerBinders and attachAdapter
 * register card delegates on a MultiItemAdapter. registerBinders registers five TypedItem
 * delegates and lets TypeClassSelector pick one for each item. attachAdapter registers a
 * ContainerDelegate for RequestKey items, and it wires an ActionDispatcher built from the activity
 * and the handler, which may be null.
 */
package ads.cpu.feed

import android.content.res.Resources
import android.graphics.Rect
import androidx.fragment.app.FragmentActivity
import app.banner.render.BannerRenderer
import app.ui.pagedata.LifecycleHandler
import app.ui.pagedata.TypedItem
import app.news.model.RequestKey
import app.feed.list.cards.ContainerDelegate
import app.feed.list.cards.ContentAdapter
import app.feed.list.cards.FeedItemDelegate
import app.feed.list.cards.ImageGridDelegate
import app.feed.list.cards.PostItemDelegate
import app.feed.list.cards.TextItemDelegate
import app.feed.ui.holder.CompactItemView
import app.feed.ui.holder.GalleryItemView
import app.feed.ui.holder.NewsItemView
import app.adapter.ItemViewDelegate
import app.base.adapter.MultiItemAdapter
import lib.banner.render.RectBannerRenderer

/**
 * 把第一个 type 为 1 的条目换到首位
 */
fun moveTypeOneToFront(items: List<TypedItem>): List<TypedItem> {
    // Works on a copy, so the caller's list is left unchanged.
    val list = items.toMutableList()
    var destType1Item: TypedItem? = null
    var destType1Index = 0
    for ((index, item) in list.withIndex()) {
        if (item.type == 1) {
            destType1Item = item
            destType1Index = index
            // Stops at the first match, so any later type-1 items keep their places.
            break
        }
    }
    // This is a swap, not a shift. For types [2,5,1,1], index 2 trades places with index 0, giving
    // [1,5,2,1]. If no item matches, or the match is already first, the list comes back in its
    // original order.
    if (destType1Item != null && destType1Index > 0) {
        list[destType1Index] = list[0]
        list[0] = destType1Item
    }
    return list
}

/**
 * 带边距的默认banner样式
 */
fun defaultBannerRenderer(): BannerRenderer {
    // Converts dp to pixels by rounding with the system display density. At density 3.0 this gives
    // 5*3+0.5=15.5, so 15 px vertical, and 10*3+0.5=30.5, so 30 px horizontal.
    val vertical = (Resources.getSystem().displayMetrics.density * 5.0f + 0.5f).toInt()
    val horizontal = (Resources.getSystem().displayMetrics.density * 10.0f + 0.5f).toInt()
    // Rect takes left, top, right, bottom, so the horizontal margin goes on both sides and the
    // vertical margin on top and bottom.
    return RectBannerRenderer(Rect(horizontal, vertical, horizontal, vertical))
}


/**
 * 随机返回三种样式之一
 */
fun randomBannerRenderer(): BannerRenderer =
    when ((0..2).random()) {
        // The range 0..2 is inclusive, so each of the three styles is equally likely on every
        // call.
        0 -> NewsItemView()
        1 -> GalleryItemView()
        else -> CompactItemView()
    }

/**
 * 注册模块viewholder
 * @param moduleName 传给各卡片 delegate 的模块名
 */
fun registerBinders(
    activity: FragmentActivity, adapter: MultiItemAdapter, moduleName: String
) {

    //add card binder
    val delegates = arrayOf<ItemViewDelegate<TypedItem, *>>(
        FeedItemDelegate(moduleName),    //1~2 个 tags
        ImageGridDelegate(moduleName),   //tags.size >= 3
        PostItemDelegate(moduleName),    //type=3
        ContentAdapter(moduleName),      //type=4
        TextItemDelegate(moduleName)     //tags.size =0
    )
    // TypeClassSelector runs once for each item and returns which of these five delegate classes
    // binds it.
    adapter.register(TypedItem::class, delegates, TypeClassSelector)
}

/**
 * 注册模块viewholder
 */
fun attachAdapter(
    activity: FragmentActivity, adapter: MultiItemAdapter, recruitHandler: LifecycleHandler?
) {
    // ContainerDelegate handles RequestKey items, separately from the TypedItem delegates.
    adapter.register(
        RequestKey::class, ContainerDelegate(
            activity, ActionDispatcher(recruitHandler, activity)
        )
    )
}

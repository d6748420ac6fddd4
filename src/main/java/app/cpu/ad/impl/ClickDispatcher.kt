package app.cpu.ad.impl

import android.view.View
import app.cache.mapping.EventDispatcher
import app.chat.presenter.BaseViewModel
import app.chat.presenter.ListItem
import app.chat.presenter.TabBinder
import common.text.StringDecoder

// Dispatcher for click events, optionally delegating to another dispatcher
class ClickDispatcher(private val next: TabBinder?) : TabBinder {
    // Bind view to item, handling ad click logic
    override fun bindView(item: BaseViewModel, view: View) {
        // Report an event for items with a specific label
        if (item.label == StringDecoder.decode(byteArrayOf(), 2)) {
            // Prepare parameters map
            val params = mutableMapOf<String, String>()
            params[StringDecoder.decode(byteArrayOf(), 131)] = item.summary.toString()
            EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 196), params)
        }
        // Extract FeedItem from item if possible
        val info = when (item) {
            is ListItem -> item.data
            is CpuAdItem -> item.info
            else -> null
        }
        // If FeedItem is CpuAdInfo, handle ad-specific logic
        if (info is CpuAdInfo) {
            // Perform ad click callback if present
            info.clickCallback?.accept(view)
            // Report the click to the ad SDK
            info.cpuData.handleClick(view)
        } else {
            // Delegate to next dispatcher if not ad
            next?.bindView(item, view)
        }
    }
}

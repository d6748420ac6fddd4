/*
 * Handles item clicks in the background picker list, where only a click on a different item
 * changes state. That click dispatches an event with the item's name, then updates the selection
 * in both the adapter and the host and redraws the list. It then publishes the item's url to the
 * view model's titles and its name to urls. Clicking the already selected item only logs.
 */
package app.background.picker

import android.view.View
import app.cache.mapping.EventDispatcher
import app.background.holder.SelectablePhotoAdapter
import app.camera.media.LogHelper
import app.common.codec.text.bytes.ByteDecoder
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import app.background.edit.BackgroundEditActivity
import support.text.StringDecoder

class PageSelectListener(private val host: BackgroundEditActivity) : ItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        LogHelper.getLogger().log(StringDecoder.decode(byteArrayOf(), 242) + position)
        // Position 3 clicked while selectedIndex is 3 skips every update below.
        if (host.selectedIndex != position) {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 45))
            EventDispatcher.dispatchEvent(
                ByteDecoder.decode(byteArrayOf(), 15),
                mapOf(StringDecoder.decode(byteArrayOf(), 133) to host.items[position].name)
            )
            (adapter as SelectablePhotoAdapter).selectedPosition = position
            host.selectedIndex = position
            // Redraws every row, so the old and the new selection are both repainted.
            adapter.notifyDataSetChanged()
            host.mainViewModel.titles.value = host.items[position].url
            host.mainViewModel.urls.value = host.items[position].name
        }
    }
}

/*
 * Handles tab selection in the background editor. It logs and dispatches an event carrying the
 * tab's text, clears the host's pending-change flag, and scrolls the host's list to the first
 * position stored for that tab's category. Unselect and reselect do nothing.
 */
package app.background.picker

import app.cache.mapping.EventDispatcher
import app.camera.media.LogHelper
import app.common.codec.text.bytes.ByteDecoder
import com.google.android.material.tabs.TabLayout
import app.background.edit.BackgroundEditActivity
import support.text.StringDecoder

class GalleryTabListener(private val host: BackgroundEditActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 228))
        tab?.let {
            EventDispatcher.dispatchEvent(
                ByteDecoder.decode(byteArrayOf(), 15),
                mapOf(ByteDecoder.decode(byteArrayOf(), 42) to it.text.toString())
            )
        }
        // Selecting a tab starts with no pending change; a touch-down sets the flag again.
        host.hasPendingChange = false
        // The tab's position is the category key into pageGroups, and !! requires a non-null tab.
        val categoryId: Int = tab?.position!!
        LogHelper.getLogger().log("")
        host.pageGroups.filter {
            it.key == categoryId
        }.forEach {
            LogHelper.getLogger().log(StringDecoder.decode(byteArrayOf(), 61) + it.value[0])
            // Each matching group's list must hold at least one index; its first entry is the
            // scroll target.
            host.binding.content.recyclerView.scrollToPosition(it.value[0])
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}

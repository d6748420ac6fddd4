package app.background.picker

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.background.edit.BackgroundEditActivity
import app.camera.media.LogHelper
import kit.util.text.codec.bytes.ByteStringDecoder

/**
 * 图库滚动监听器
 */
class GalleryScrollListener(val host: BackgroundEditActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val repo = host
        if (repo.hasLoaded) {
            repo.hasLoaded = false
            val layoutManager = repo.getLayoutManager()
            val hand = host.retryCount
            val firstVisibleItemPosition = layoutManager.oO000o0o()
            val lastVisibleItemPosition = layoutManager.oO00OOOo()
            if (hand <= firstVisibleItemPosition) {
                recyclerView.scrollToPosition(hand)
            } else if (hand <= lastVisibleItemPosition) {
                val topView = recyclerView.getChildAt(hand - firstVisibleItemPosition)
                recyclerView.smoothScrollBy(0, topView.left)
            } else {
                // Target lies beyond the visible range: jump there and finish on the next idle state
                recyclerView.scrollToPosition(hand)
                repo.retryCount = hand
                repo.hasLoaded = true
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (host.hasPendingChange) {
            val layoutManager = host.layoutManagerLazy.value
            val lastVisible = (layoutManager as LinearLayoutManager).oO00OOOo()
            host.getLayoutManager().oO000o0o()
            host.pageGroups
                .filter { it.value[0] < lastVisible && it.value[1] > lastVisible }
                .forEach {
                    LogHelper.getLogger().log(
                        ByteStringDecoder.decode(
                            byteArrayOf(),
                            0xB3
                        ) + it.key
                    )
                    host.getBinding().tabBar.tabLayout.setScrollPosition(it.key, 0.0f, true, true)
                }
        }
    }
}

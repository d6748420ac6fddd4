/*
 * Keeps a gallery RecyclerView and its tab bar in step with flags held on the host activity. On a
 * scroll state change while hasLoaded is set, it brings the item at retryCount into view. If that
 * item was off-screen, it tries again on the next state change. While hasPendingChange is set,
 * every scroll selects each tab whose group range brackets the last visible item.
 */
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
        // hasLoaded is cleared first so that a target is handled once per state change; only the
        // off-screen branch sets it again.
        if (repo.hasLoaded) {
            repo.hasLoaded = false
            val layoutManager = repo.layoutManager
            val hand = host.retryCount
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            if (hand <= firstVisibleItemPosition) {
                recyclerView.scrollToPosition(hand)
            } else if (hand <= lastVisibleItemPosition) {
                // The child index is relative to the first visible item: with first visible 3 and
                // target 5, child 2 is used, and the list slides by its left offset.
                val topView = recyclerView.getChildAt(hand - firstVisibleItemPosition)
                recyclerView.smoothScrollBy(topView.left, 0)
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
            val layoutManager = host.layoutManager
            val lastVisible = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            host.layoutManager.findFirstVisibleItemPosition()
            // Both bounds are strict, so a group whose start or end equals the last visible
            // position is not selected.
            host.pageGroups
                .filter { it.value[0] < lastVisible && it.value[1] > lastVisible }
                .forEach {
                    LogHelper.getLogger().log(
                        ByteStringDecoder.decode(
                            byteArrayOf(),
                            0xB3
                        ) + it.key
                    )
                    host.binding.tabBar.tabLayout.setScrollPosition(it.key, 0.0f, true, true)
                }
        }
    }
}

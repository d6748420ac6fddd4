package androidx.appcompat.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import lib.widget.refresh.listener.StopCallback

/**
 * A swipe-refresh layout that also loads more: when its list is scrolled to its end while the load state is
 * [LoadState.NORMAL], it goes [LoadState.LOADING] and tells its load listener; the page sets the state again
 * (NORMAL, or NO_MORE when nothing more came) once the page is loaded.
 */
class XSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    enum class LoadState { NORMAL, LOADING, NO_MORE }

    var loadState = LoadState.NORMAL

    private var loadListener: StopCallback? = null

    fun setOnLoadListener(listener: StopCallback?) {
        loadListener = listener
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        if (dyConsumed + dyUnconsumed > 0 && !target.canScrollVertically(1)) {
            loadMore()
        }
    }

    private fun loadMore() {
        val listener = loadListener ?: return
        if (loadState == LoadState.NORMAL && !isRefreshing) {
            loadState = LoadState.LOADING
            listener.onStop()
        }
    }
}

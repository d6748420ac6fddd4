package app.chat.presenter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.MultiItemAdapter

/** Loads the next page once the list is scrolled to its last row. */
class LoadMoreListener(
    private val recyclerView: RecyclerView,
    private val fragment: ListFragment,
    private val adapter: MultiItemAdapter
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as LinearLayoutManager
        if (dy > 0 && manager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
            fragment.viewModel.loadItems(false)
        }
    }
}

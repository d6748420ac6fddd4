/*
 * When the user swipes to refresh, the owner fragment's items reload with the refresh flag set.
 */
package app.chat.presenter

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(private val owner: ListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.viewModel.loadItems(true)
    }
}

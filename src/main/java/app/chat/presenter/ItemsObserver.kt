package app.chat.presenter

import androidx.lifecycle.Observer
import app.base.adapter.MultiItemAdapter
import app.base.core.arch.common.model.SearchResource
import app.chat.presenter.databinding.FragmentListBinding
import loadmore.model.LoadMoreFooter

/** Shows the view model's items in the list, with the footer after them, and ends the refresh. */
class ItemsObserver(private val fragment: ListFragment, private val adapter: MultiItemAdapter) :
    Observer<SearchResource<List<Any>>> {
    override fun onChanged(value: SearchResource<List<Any>>) {
        (fragment.binding as FragmentListBinding).refreshStateViews.isRefreshing = false
        val items = value.data.orEmpty()
        adapter.items = items + LoadMoreFooter(value.isFailure())
    }
}

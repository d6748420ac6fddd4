package app.chat.presenter

import android.view.View
import app.chat.presenter.databinding.FragmentListBinding

/** The footer's retry after a failed first load: loads the page again. */
class FooterRetryListener(private val fragment: ListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        (fragment.binding as FragmentListBinding).refreshStateViews.isRefreshing = true
        fragment.viewModel.loadItems(true)
    }
}

package app.chat.presenter.router

import androidx.fragment.app.FragmentActivity
import app.chat.presenter.BaseViewModel
import app.webpage.WebPageActivity

/** Opens a feed item: its article in the app's web page. */
object ItemRouter {
    fun open(activity: FragmentActivity, item: BaseViewModel) {
        WebPageActivity.startActivity(activity, item.summary?.toString() ?: "", item.link, 1, null)
    }
}

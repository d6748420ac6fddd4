/*
 * Forwards each ad click, with its item and view, to the given binder's bindView.
 */
package app.chat.presenter

import android.view.View
import app.ad.list.AdClickListener

class ItemClickAdapter(private val delegate: TabBinder) :
    AdClickListener {
    override fun onAdClick(item: BaseViewModel, view: View) =
        delegate.bindView(item, view)
}

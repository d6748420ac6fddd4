package app.chat.presenter

import android.view.View
import app.ad.list.AdClickListener

class ItemClickAdapter(private val delegate: CityPresenter) :
    AdClickListener {
    override fun onAdClick(item: BaseViewModel, view: View?) =
        delegate.onItemClick(item, view)
}

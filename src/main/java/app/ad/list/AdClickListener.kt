/*
 * Callback a list row uses to report a tapped ad with its view.
 */
package app.ad.list

import android.view.View
import app.chat.presenter.BaseViewModel

fun interface AdClickListener {
    fun onAdClick(model: BaseViewModel, view: View)
}

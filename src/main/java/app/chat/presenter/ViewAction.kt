package app.chat.presenter

import android.view.View

/** An action on one of an item's views (a picture of a news item loads into its image view). */
abstract class ViewAction(@JvmField val tag: Any?) {
    abstract fun onViewClicked(view: View)
}

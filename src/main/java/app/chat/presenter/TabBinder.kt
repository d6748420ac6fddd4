/*
 * Callback interface for binding a BaseViewModel item onto an Android View.
 */
package app.chat.presenter

import android.view.View

/** 视图绑定回调 */
interface TabBinder {
    fun bindView(item: BaseViewModel, view: View)
}

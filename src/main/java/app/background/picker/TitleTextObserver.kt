/*
 * Observer that copies each emitted title into the title bar's text view; a null title leaves the
 * text empty.
 */
package app.background.picker

import app.background.edit.BackgroundEditActivity
import support.lifecycle.LiveDataObserver

/**
 * LiveData 观察者：当需要更新页面的标题文字时触发。
 */
class TitleTextObserver<T>(private val activity: BackgroundEditActivity) :
    LiveDataObserver<String?> {
    override fun onChanged(title: String?) {
        activity.binding.titleBar.titleText.text = title
    }
}

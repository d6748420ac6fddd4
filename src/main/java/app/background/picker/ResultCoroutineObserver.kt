/*
 * Observer that launches a coroutine on DispatcherProvider.main for every emitted value. The
 * coroutine runs loadBackgroundImageCoroutine with the activity and the string, which the !!
 * requires to be non-null.
 */
package app.background.picker

import app.coroutines.core.DispatcherProvider
import kotlinx.coroutines.launch
import app.background.edit.BackgroundEditActivity
import support.lifecycle.LiveDataObserver

/**
 * LiveData 观察者：收到图片结果时触发。
 *
 * 收到结果后，启动一个协程来异步处理该图片数据。
 */
class ResultCoroutineObserver<T>(private val activity: BackgroundEditActivity) :
    LiveDataObserver<String?> {
    override fun onChanged(imageBase64: String?) {
        DispatcherProvider.main.launch {
            loadBackgroundImageCoroutine(activity, imageBase64!!)
        }
    }
}

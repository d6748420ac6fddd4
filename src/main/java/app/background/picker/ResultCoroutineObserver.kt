package app.background.picker

import async.core.task.builders.appScope
import async.core.task.builders.launch
import app.background.edit.BackgroundEditActivity
import support.lifecycle.LiveDataObserver

/**
 * LiveData 观察者：收到图片结果时触发。
 *
 * 收到结果后，启动一个协程来异步处理该图片数据。
 */
class ResultCoroutineObserver<T>(private val activity: BackgroundEditActivity) :
    LiveDataObserver<String> {
    override fun onChanged(imageBase64: String?) {
        appScope().launch {
            activity.loadAndSetPreviewImage(imageBase64)
        }
    }
}

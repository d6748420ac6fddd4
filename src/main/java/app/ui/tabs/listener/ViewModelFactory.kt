/*
 * Builds NewsMultiViewModel with NewsLoadManager's active source as its repository. Requests for
 * any other class throw IllegalArgumentException.
 */
package app.ui.tabs.listener

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.news.cache.NewsLoadManager
import app.util.text.codec.bytes.ByteStringDecoder

class ViewModelFactory :ViewModelProvider.Factory{
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for a supertype such as ViewModel itself, and
        // each accepted request gets a new NewsMultiViewModel.
        return if (modelClass.isAssignableFrom(NewsMultiViewModel::class.java)) {
            NewsMultiViewModel(
                NewsLoadManager.instance.getActiveSource()
            )
        } else {
            throw IllegalArgumentException(ByteStringDecoder.decode(byteArrayOf(), 226))
        } as T
    }
}

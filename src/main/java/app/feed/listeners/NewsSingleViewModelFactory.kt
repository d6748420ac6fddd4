/*
 * Creates NewsSingleViewModel instances backed by the active news source from NewsLoadManager, and
 * rejects any other requested ViewModel class with IllegalArgumentException.
 */
package app.feed.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.feed.manager.StringDecoder
import app.news.cache.NewsLoadManager

class NewsSingleViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts ViewModel itself or any supertype of NewsSingleViewModel.
        if (modelClass.isAssignableFrom(NewsSingleViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NewsSingleViewModel(
                NewsLoadManager.instance.getActiveSource()
            ) as T
        }
        throw IllegalArgumentException(
            StringDecoder.decode(
                byteArrayOf(), 218
            )
        )
    }
}

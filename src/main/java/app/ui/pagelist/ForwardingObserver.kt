/*
 * Passes each emitted ImageList, together with the key fixed at construction, to the fragment's
 * result list view model for loading.
 */
package app.ui.pagelist

import androidx.lifecycle.Observer
import app.image.model.ImageList

/**
 * 将资源数据按类型转发给 PageListFragment 的 Observer
 */
class ForwardingObserver<T>(private val target: PageListFragment, private val key: String) : Observer<T> {
    override fun onChanged(t: T) = target.resultListViewModel()
        .loadItemsByType(imageList = t as ImageList, type = key)
}

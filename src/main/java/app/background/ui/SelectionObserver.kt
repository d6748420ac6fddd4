/*
 * Observer that passes each emitted ImageList, with the key given at construction, to the
 * ListFragment's ResultListViewModel through loadItemsByType.
 */
package app.background.ui

import androidx.lifecycle.Observer
import app.image.model.ImageList
import camera.result.vm.ResultListViewModel

class SelectionObserver<T>(
    private val holder: ListFragment,
    private val key: String
) : Observer<Any> {
    override fun onChanged(o: Any) {
        val viewModel5 = holder.getViewModel() as ResultListViewModel
        viewModel5.loadItemsByType(o as ImageList, key)
    }
}

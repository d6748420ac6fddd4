/*
 * Observer that sends each emitted ImageList and the constructor's key to loadItemsByType on
 * ThumbnailFragment's third view model.
 */
package app.background.ui

import androidx.lifecycle.Observer
import app.image.model.ImageList
import camera.result.vm.ResultListViewModel
import com.mc.cpyr.molule_change_background.view.fragment.ThumbnailFragment

class ThumbnailObserver<T>(
    private val fragment: ThumbnailFragment,
    private val key: String
) : Observer<Any> {
    override fun onChanged(o: Any) {
        // Reading value creates the view model on first use if the lazy holder has not done so
        // yet.
        val viewModel = fragment.thirdViewModelLazy.value as ResultListViewModel
        viewModel.loadItemsByType(o as ImageList, key)
    }
}

/*
 * Queries images, publishes them to the view model, and on the first load registers a media store
 * observer that reruns the same load in viewModelScope. The observer field guards registration, so
 * reloads started by the observer don't register again.
 */
package app.gallery.fragment

import app.core.di.AppComponentHolder
import android.os.Handler
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadImagesCoroutine(private val viewModel: ImageListViewModel) {

    suspend fun loadImages() {
        val images = viewModel.queryImages()
        viewModel.images.value = images
        if (viewModel.observer == null) {
            val resolver = AppComponentHolder.baseAppComponent.context.contentResolver
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // Reload the images whenever the media store changes
            val callback = fun(selfChange: Boolean) {
                viewModel.viewModelScope.launch {
                    LoadImagesCoroutine(viewModel).loadImages()
                }
            }
            // Handler() uses the calling thread's looper, so change callbacks run there.
            val observer = ChangeObserver(callback, Handler())
            // With true, changes under descendant URIs also trigger a reload.
            resolver.registerContentObserver(uri, true, observer)
            viewModel.observer = observer
        }
    }
}

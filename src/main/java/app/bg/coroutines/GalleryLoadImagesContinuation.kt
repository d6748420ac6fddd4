package app.bg.coroutines

import android.os.Handler
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import core.base.app.common.runtime.application.baseAppComponent
import kotlinx.coroutines.launch

fun ImageGalleryViewModel.loadImages() {
    viewModelScope.launch {
        // query the current image list
        val imageDataList = queryImages()

        images.value = imageDataList

        // setup observer if not yet
        if (observer == null) {
            val contentResolver = baseAppComponent.context().contentResolver
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // reload the images whenever the media store changes
            val changeObserver = ChangeObserver({ loadImages() }, Handler())
            contentResolver.registerContentObserver(uri, true, changeObserver)
            observer = changeObserver
        }
    }
}

/*
 * Reacts to a search result by passing the face image's file path to the activity's view model for
 * portrait segmentation. It ignores null or unsuccessful results.
 */
package app.background.picker

import app.base.core.arch.common.model.SearchResource
import app.bg.coroutines.segmentPortraitPic
import app.camera.face.result.FaceImage
import androidx.lifecycle.Observer as o0Oo0oO0
import app.background.edit.BackgroundEditActivity

class ImageResultObserver<T>(val activity: BackgroundEditActivity) : o0Oo0oO0<SearchResource<Any?>?> {

    override fun onChanged(result: SearchResource<Any?>?) {
        if (result == null || !result.isSuccess()) {
            return
        }
        val data = result.data as FaceImage?
        val viewModel = activity.mainViewModel
        // If the payload or its file path is null, this throws, because the success check above
        // does not look at the payload.
        val path = data?.filePath!!
        // Cuts the portrait out of the compressed photo (the cloud's segmentation).
        viewModel.segmentPortraitPic(path)
    }
}

package app.background.picker

import app.data.remote.model.result.resource.SearchResource
import app.studio.module.background.view.model.BgLoadTask
import app.studio.module.base.ext.launchTask
import app.camera.face.result.FaceImage
import app.coroutines.core.ooOooO0O
import oO00OO00.o0O0O00.o0Oo0oO0
import app.background.edit.BackgroundEditActivity

class ImageResultObserver<T>(val activity: BackgroundEditActivity) : o0Oo0oO0<SearchResource<Any?>?> {

    override fun onChanged(result: SearchResource<Any?>?) {
        if (result == null || !result.isSuccess()) {
            return
        }
        val data = result.data as FaceImage?
        val viewModel = activity.pageViewModel
        val path = data?.filePath!!
        // Loads the picked image as the new background.
        viewModel.launchTask(ooOooO0O.o000O, block = BgLoadTask(viewModel, path, null))
    }
}

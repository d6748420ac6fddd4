/*
 * Holds six observable values for a view model: a search resource of face images, a bitmap, and
 * four strings. The first two holders are fixed, while the other four can be replaced.
 */
package app.bg.coroutines

import android.graphics.Bitmap
import app.base.core.arch.common.model.SearchResource
import app.camera.face.result.FaceImage
import app.ui.base2.BaseViewModel
import androidx.lifecycle.MutableLiveData as o0OoooO0

/**
 * Administrador de acceso de imagen
 *
 * @constructor Crea ImageCache
 */
class ImageCache: BaseViewModel() {

    val groups = o0OoooO0<SearchResource<FaceImage>>()
    val names = o0OoooO0<String>()
    /**
     * Declared var, so a caller can swap the whole holder, and observers attached to the old
     * instance then stop getting updates.
     */
    var titles = o0OoooO0<String>()
    var urls: o0OoooO0<String> = o0OoooO0()
    var paths: o0OoooO0<String> = o0OoooO0()
    var bitmaps: o0OoooO0<Bitmap> = o0OoooO0()

}

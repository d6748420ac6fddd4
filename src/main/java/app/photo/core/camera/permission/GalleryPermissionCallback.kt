package app.photo.core.camera.permission

import com.alibaba.android.arouter.launcher.ARouter

/** The gallery button's permission answer: once granted, the photo gallery opens. */
object GalleryPermissionCallback : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            ARouter.getInstance().build("/photo/gallery").navigation()
        }
    }
}

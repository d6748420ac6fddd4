/*
 * Reacts to each emitted ImageList by logging, making the fragment's content layout scroll with
 * the app bar, and posting the list to the fragment's main view model.
 */
package app.ui.pagelist

import androidx.lifecycle.Observer
import app.common.text.codec.impl.PopupConfig
import app.camera.media.LogHelper
import app.image.model.ImageList
import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import com.mc.cpyr.module_magic_camera.databinding.FragmentMagicCameraBinding

/**
 * 资源数据观察者，设置内容区域的滚动标志并提交图片列表
 */
class AppBarExpandObserver<T>(private val fragment: MagicCameraFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val imageList = t as ImageList
        LogHelper.logger.log(PopupConfig.decode(byteArrayOf(), 69))
        // Both casts throw if the binding is not a FragmentMagicCameraBinding or the content
        // root's layout params are not AppBarLayout.LayoutParams.
        val layoutParams = (fragment.requireBinding() as FragmentMagicCameraBinding).contentLayout.root.layoutParams
        (layoutParams as AppBarLayout.LayoutParams).scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        fragment.getMainViewModel().postTypes(imageList)
    }
}

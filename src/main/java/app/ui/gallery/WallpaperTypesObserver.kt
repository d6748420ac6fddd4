/*
 * Turns each loaded image list into an ordered list of distinct type names and publishes it to the
 * fragment's view model.
 */
package app.ui.gallery

import androidx.lifecycle.Observer
import app.image.model.ImageItem
import app.image.model.ImageItemList
import app.wallpaper.viewmodel.IdComparator
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment

class WallpaperTypesObserver<T> constructor(val fragment: WallpaperFragment) : Observer<ImageItemList> {
    override fun onChanged(value: ImageItemList) {
        val viewModel = fragment.viewModel
        // 按类型去重、排序后取出类型名
        val types = ArrayList<String>()
        // distinctBy keeps the first item of each type, so that item's typeSort decides placement;
        // e.g. A(typeSort 3), B(typeSort 1) gives [B, A].
        for (item in value.imgArr.distinctBy { it.type }.sortedWith(IdComparator<ImageItem>())) {
            types.add(item.type)
        }
        viewModel.typeNames.value = types
    }

}

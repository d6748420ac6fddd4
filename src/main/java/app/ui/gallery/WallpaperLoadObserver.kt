package app.ui.gallery

import android.widget.ImageView
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import lib.lifecycle.ResultLiveData

class WallpaperLoadObserver(
val fragment: WallpaperDetailFragment,
val view: ImageView
) : (ResultLiveData) -> Unit {

override fun invoke(liveData: ResultLiveData) {
    liveData.observe(fragment, BindingConfig(this))
}
}

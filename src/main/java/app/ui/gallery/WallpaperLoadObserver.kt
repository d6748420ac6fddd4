/*
 * Subscribes a WallpaperStateObserver to the given play-state value, passing the fragment as the
 * observe owner and this instance, which carries fragment and view, to the observer.
 */
package app.ui.gallery

import android.widget.ImageView
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import app.player.state.PlayStateHolder
import lib.live.ObservableValue

class WallpaperLoadObserver(
val fragment: WallpaperDetailFragment,
val view: ImageView
) : (ObservableValue<PlayStateHolder>) -> Unit {

override fun invoke(liveData: ObservableValue<PlayStateHolder>) {
    liveData.observe(fragment, WallpaperStateObserver<Any>(this))
}
}

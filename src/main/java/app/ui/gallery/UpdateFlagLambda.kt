/*
 * Two-argument function object that copies its Boolean into the fragment's clearOnApply flag; the
 * Int argument is never read.
 */
package app.ui.gallery

import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import kotlin.jvm.internal.Lambda

class UpdateFlagLambda(val fragment: WallpaperDetailFragment) : Lambda<Unit>(2), Function2<Int, Boolean, Unit> {
    override fun invoke(type: Int, clear: Boolean) {
        fragment.clearOnApply = clear
    }
}

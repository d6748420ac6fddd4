/*
 * Function object bound to a WallpaperDetailFragment. When invoked with type -1, it launches a
 * dialog in the fragment's child fragment manager. Its AdStatusConsumer runs MarkLoadedAction once
 * a status with ordinal 6 is reported.
 */
package app.ui.gallery

import app.ad.dialog.DialogLauncher
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import kotlin.jvm.internal.Lambda
import shared.strings.StringDecoder

class ShowDialogLambda(val fragment: WallpaperDetailFragment) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(type: Int) {
        // Any other type value does nothing.
        if(type == -1) {
            DialogLauncher.launch(
                StringDecoder.decode(byteArrayOf(), 212),
                fragment.childFragmentManager,
                callback = AdStatusConsumer(
                    MarkLoadedAction(
                        this
                    )
                )
            )
        }
    }
}

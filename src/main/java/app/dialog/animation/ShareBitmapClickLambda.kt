/*
 * Click handler for a wallpaper dialog that logs two events, dismisses the fragment, sets the
 * bitmap as the home wallpaper and then reports the result.
 */
package app.dialog.animation

import android.graphics.Bitmap
import android.view.View
import app.cache.mapping.EventDispatcher
import app.camera.media.LogHelper
import app.support.text.codec.impl.bytes.ByteStringDecoder
import common.text.StringDecoder

class ShareBitmapClickLambda(
    val fragment: WallpaperDialogFragment,
    val bitmap: Bitmap
) :
    (View) -> Unit {
    override fun invoke(view: View) {
        LogHelper.getLogger().log(StringDecoder.decode(byteArrayOf(), 174))
        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 97))
        // Dismissing with state loss allowed avoids an IllegalStateException if the fragment's
        // state was already saved.
        fragment.dismissAllowingStateLoss()
        WallpaperDialogFragment.setHomeWallpaper(fragment, bitmap)
        WallpaperDialogFragment.notifyResult(fragment)
    }
}

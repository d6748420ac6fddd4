/*
 * Captures the sticker canvas of BackgroundEditActivity into a bitmap, hands it to the view model,
 * saves it to the gallery, and then either switches the screen to its result panel or shows a
 * failure toast. Because it touches views directly, it has to run on the main thread.
 */
package app.background.picker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Toast
import app.ad.interstitial.AdHelper
import app.camera.media.ImageUtils
import app.background.edit.BackgroundEditActivity
import app.common.text.Dstr
import app.core.di.AppComponentHolder
import com.mc.cpyr.molule_change_background.sticker.StickerView
import oO00OO00.o0O00o.ooOo0Oo_2

internal suspend fun BackgroundEditActivity.saveImage() {
    val activity = this
    val stickerView: StickerView = activity.stickerView

    // Deselect the current sticker before capturing
    stickerView.selectedSticker = null

    // Capture sticker view as bitmap
    val captured = Bitmap.createBitmap(stickerView.width, stickerView.height, Bitmap.Config.ARGB_8888)
    // The bitmap takes the view's laid-out size, so if the width or height is still zero,
    // createBitmap throws before anything is drawn.
    stickerView.draw(Canvas(captured))

    activity.mainViewModel.bitmaps.value = captured

    // Save the captured bitmap
    val imageSaver = ImageUtils
    val success = imageSaver.saveToGallery2(activity, captured)

    // On success, INVISIBLE hides the edit and tool panels but keeps their layout space, while the
    // result panel appears.
    if (success) {
        activity.binding.editPanel.visibility = View.INVISIBLE
        activity.binding.toolPanel.visibility = View.INVISIBLE
        activity.binding.resultPanel.visibility = View.VISIBLE

        AdHelper.loadAd(
            Dstr.decode(byteArrayOf(), 122),
            activity.binding.adLogHolder,
            activity
        ) {}

        activity.stickerView.showBorder = true
        activity.stickerView.invalidate()
        Toast.makeText(AppComponentHolder.baseAppComponent.context,
            Dstr.decode(byteArrayOf(), 28), Toast.LENGTH_SHORT
        ).show()
    } else {
        Toast.makeText(AppComponentHolder.baseAppComponent.context,
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 175), Toast.LENGTH_SHORT
        ).show()
    }
}

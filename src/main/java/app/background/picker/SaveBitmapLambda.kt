package app.background.picker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Toast
import app.ad.config.AdLoadOptions
import app.ad.interstitial.AdHelper
import app.background.BannerListener
import app.camera.media.ImageSaver
import app.common.text.Dstr
import app.ui.holder.AppComponentHolder
import com.mc.cpyr.molule_change_background.sticker.StickerView
import oO00OO00.o0O00o.ooOo0Oo_2

internal suspend fun BindingConfig.saveBitmap() {
    val activity = parent.activity
    val stickerView: StickerView = activity.stickerView

    // Deselect the current sticker before capturing
    stickerView.selectedSticker = null

    // Capture sticker view as bitmap
    val captured = Bitmap.createBitmap(stickerView.width, stickerView.height, Bitmap.Config.ARGB_8888)
    stickerView.draw(Canvas(captured))

    activity.pageViewModel.cameraController.bitmap = captured

    // Save the captured bitmap
    val imageSaver = ImageSaver
    val success = imageSaver.saveToGallery(activity, captured)

    if (success) {
        activity.binding.editPanel.visibility = View.INVISIBLE
        activity.binding.toolPanel.visibility = View.INVISIBLE
        activity.binding.resultPanel.visibility = View.VISIBLE

        AdHelper.loadAd(
            Dstr.decode(byteArrayOf(), 122),
            activity.binding.adLogHolder.frameLayout,
            activity,
            AdLoadOptions(true),
            BannerListener.DEFAULT
        )

        activity.stickerView.isBorderVisible = true
        activity.stickerView.invalidate()
        Toast.makeText(AppComponentHolder.baseAppComponent.getContext(),
            Dstr.decode(byteArrayOf(), 28), Toast.LENGTH_SHORT
        ).show()
    } else {
        Toast.makeText(AppComponentHolder.baseAppComponent.getContext(),
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 175), Toast.LENGTH_SHORT
        ).show()
    }
}

package app.changebg.core.ui.sticker

import com.mc.cpyr.molule_change_background.sticker.StickerView

/** Places a sticker once the sticker view has been laid out. */
class PendingStickerTask(
    private val view: StickerView,
    private val sticker: StickerDrawable,
    private val position: Int
) : Runnable {
    override fun run() {
        view.placeSticker(sticker, position)
    }
}

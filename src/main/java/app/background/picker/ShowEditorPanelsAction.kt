package app.background.picker

import android.view.View
import app.background.edit.BackgroundEditActivity
import app.cache.mapping.EventDispatcher
import kit.util.text.codec.bytes.ByteStringDecoder
import kotlin.jvm.internal.Lambda

class ShowEditorPanelsAction(val host: BackgroundEditActivity) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(v: View) {
        EventDispatcher.log(
            ByteStringDecoder.decode(
                byteArrayOf(),
                0x07
            )
        )
        host.getBinding().menuLayout.visibility = View.VISIBLE
        host.getBinding().toolLayout.visibility = View.VISIBLE
        host.getBinding().detailLayout.visibility = View.INVISIBLE
        val stickerView = host.getStickerView()
        stickerView.showBorder = false
        stickerView.invalidate()
    }
}

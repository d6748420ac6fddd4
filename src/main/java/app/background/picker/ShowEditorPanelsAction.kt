/*
 * Click action that logs an event, shows the edit and tool panels, hides the result panel while
 * keeping its layout space, and turns off the sticker view's border.
 */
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
        host.binding.editPanel.visibility = View.VISIBLE
        host.binding.toolPanel.visibility = View.VISIBLE
        host.binding.resultPanel.visibility = View.INVISIBLE
        val stickerView = host.stickerView
        stickerView.showBorder = false
        // The view is invalidated so that it is redrawn without the border.
        stickerView.invalidate()
    }
}

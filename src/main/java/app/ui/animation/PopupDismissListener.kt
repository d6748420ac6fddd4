/*
 * Popup dismiss handler that logs a line and then enables its image view again after a short
 * delay.
 */
package app.ui.animation

import android.widget.ImageView
import android.widget.PopupWindow
import app.cache.store.AppConfig

class PopupDismissListener(
    val view: ImageView
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val logger = AppConfig.getLogger()
        // undo the chained XOR encoding
        val bs = ByteArray(1)
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 154).toByte()
        logger.log(String(bs, Charsets.UTF_8))
        // For 200 ms after the popup closes, the view stays disabled and ignores taps. The
        // runnable runs on the view's handler.
        view.postDelayed({ view.isEnabled = true }, 200)
    }
}

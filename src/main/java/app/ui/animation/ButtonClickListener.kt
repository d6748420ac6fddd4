/*
 * Handles clicks on a popup's image button. When the ItemHolder is inactive, each click logs a
 * line, calls updateButton with 2 and 0 on that button, and disables it. When it is active, the
 * click logs and cancels the holder.
 */
package app.ui.animation

import android.view.View
import android.widget.ImageView
import app.cache.store.AppConfig
import app.ui.popup.CustomPopup as ItemHolder

class ButtonClickListener(
    val controller: ItemHolder,
    val button: ImageView
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!controller.isActive) {
            val logger = AppConfig.getLogger()
            // undo the chained XOR encoding
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 109).toByte()
            logger.log(String(bs, Charsets.UTF_8))
            // Disabling the button after updateButton stops further taps until some other code
            // enables it again.
            controller.updateButton(button, 2, 0)
            button.isEnabled = false
        } else {
            val logger = AppConfig.getLogger()
            // undo the chained XOR encoding
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 90).toByte()
            logger.log(String(bs, Charsets.UTF_8))
            // No button update here: an active holder only gets cancel.
            controller.cancel()
        }
    }
}

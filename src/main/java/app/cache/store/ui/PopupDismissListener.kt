/*
 * Listens for a popup closing, logs an event, and posts a delayed task that enables the anchor
 * image again.
 */
package app.cache.store.ui

import android.widget.ImageView
import android.widget.PopupWindow
import app.cache.store.AppConfig

class PopupDismissListener(
    val anchorView: ImageView
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        AppConfig.prefs.log(decodeChained(byteArrayOf(), 154))
        // 弹窗关闭后 200ms 恢复按钮可点
        anchorView.postDelayed({ anchorView.isEnabled = true }, 200)
    }
}

// Decodes an XOR-chained byte string with the given key.
private fun decodeChained(bytes: ByteArray, key: Int): String {
    // Reverse pass, so each byte is XORed with its left neighbour before that neighbour changes.
    for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    // The key only affects the first byte.
    bytes[0] = (key xor bytes[0].toInt()).toByte()
    return String(bytes, Charsets.UTF_8)
}

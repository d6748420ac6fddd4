/*
 * Handles a tap on the confirm button. It copies the view model's ad extras and adds one decoded
 * entry. It reports an event whose name is built from a byte array, then sends true to the
 * fragment's dismiss callback and clears it.
 */
package app.ui.fingerprint

import android.view.View
import app.core.text.codec.impl.ByteDecoder
import app.feature.ad.report.reportEvent

class ConfirmClickListener(val fragment: FingerprintFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // toMutableMap builds a new map, so the added entry stays out of the view model's own
        // extras.
        val extras = fragment.viewModel.adExtras.toMutableMap()
        extras[ByteDecoder.decode(byteArrayOf(), 206)] = ByteDecoder.decode(byteArrayOf(), 228)

        // each byte is XOR-ed with the one before it, the first one with a fixed key
        val bytes = ByteArray(17)
        // Runs from the last index down to 1, so each byte is combined with its predecessor before
        // that predecessor itself changes.
        var pos = 16
        while (pos >= 1) {
            val prev = pos - 1
            bytes[pos] = (bytes[pos].toInt() xor bytes[prev].toInt()).toByte()
            pos = prev
        }
        bytes[0] = (bytes[0].toInt() xor 221).toByte()
        String(bytes, Charsets.UTF_8).reportEvent(extras)

        // Clearing the callback means a later tap still reports the event but finds no callback to
        // call.
        fragment.dismissCallback?.accept(fragment, true)
        fragment.dismissCallback = null
    }
}

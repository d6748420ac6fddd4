/*
 * Handles a click on the fragment's alternate action, reporting code 2 to the host's callback and
 * then clearing it. Unlike the primary action, it leaves the settings store unmarked. It then
 * dispatches an event built from the view model's parameters plus an extra key and value.
 */
package app.ui.dialog.listener

import android.view.View
import app.cache.mapping.EventDispatcher
import ooO0oOo.oOO0O0.o0oOoO0
import util.text.StringDecoder

class AltActionClickListener(@JvmField val host: ResultFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.callback?.accept(host, true, 2)
        host.callback = null
        val value: MutableMap<String?, Any?> =
            o0oOoO0.o0OOOoo0(host.viewModel.eventParams())
        // The pair is added to the map built from eventParams before dispatch.
        value.put(
            StringDecoder.decode(byteArrayOf(), 0x4),
            StringDecoder.decode(byteArrayOf(), 0x3)
        )
        // Decode the event name in place: chained XOR from the end, then the key on the first byte
        val encoded = byteArrayOf()
        var index = 16
        while (index >= 1) {
            encoded[index] = (encoded[index].toInt() xor encoded[index - 1].toInt()).toByte()
            index--
        }
        encoded[0] = (0xDD xor encoded[0].toInt()).toByte()
        EventDispatcher.dispatchEvent(
            String(encoded, Charsets.UTF_8),
            value
        )
    }
}

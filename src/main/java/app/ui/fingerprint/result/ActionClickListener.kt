/*
 * On a click, copies the fragment's view-model ad extras, adds one decoded entry, and reports them
 * through EventDispatcher under a name built from a byte array. It then calls the fragment's
 * callback once and clears it.
 */
package app.ui.fingerprint.result

import android.view.View

import common.text.StringDecoder

import app.cache.mapping.EventDispatcher
import app.citypicker.adapter.listener.codec.ByteStringDecoder

class ActionClickListener(
    private val resultFragment: ResultFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // toMutableMap makes a new map, so the added entry does not touch the view model's extras.
        val map = resultFragment.viewModel.adExtras.toMutableMap()
        map.put(ByteStringDecoder.decode(byteArrayOf(), 0xa4), StringDecoder.decode(byteArrayOf(), 0xa5))
        val bytes = ByteArray(17)
        // Each byte is XOR-chained with the one before it; the first with a fixed key
        for (index in 16 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 0xdd).toByte()
        EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), map)
        resultFragment.callback?.accept(resultFragment, true)
        // Once cleared, later clicks still dispatch the event but no longer call the callback.
        resultFragment.callback = null
    }
}

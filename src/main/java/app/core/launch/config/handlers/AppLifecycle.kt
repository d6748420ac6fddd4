/*
 * Implements LifecycleHandler callbacks for a page item. Five callbacks turn a small byte array
 * into a UTF-8 string and pass it to EventDispatcher.log, while attach and detach hand off to
 * BindingConfig. onPrepare also clears the loading state when the Context is a DialogHost.
 * onDestroy, onBind and onResume do nothing. The class keeps no state between calls, so no
 * callback depends on another having run first.
 */
package app.core.launch.config.handlers

import android.content.Context
import ad.status.AdRequest
import app.ui.pagedata.LifecycleHandler
import app.ui.pagedata.TypedItem
import app.cache.mapping.EventDispatcher
import app.kots.DialogHost
import app.ad.feed.page.handler.BindingConfig
import common.text.StringDecoder

class AppLifecycle : LifecycleHandler {
    override fun onStop() {
        val dispatcher = EventDispatcher
        val bytes = ByteArray(1)
        // Undo the chained XOR encoding of the event bytes
        for (index in bytes.size - 1 downTo 1) {
            // The loop runs from the end downward so that bytes[index - 1] has not yet been
            // rewritten when it is read. Each byte is therefore combined with its original
            // neighbour; an upward loop would chain values that were already changed.
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        // The first byte has no predecessor, so after the loop it is combined with a fixed
        // constant instead.
        bytes[0] = (3 xor bytes[0].toInt()).toByte()
        dispatcher.log(String(bytes, Charsets.UTF_8))
    }

    override fun onDestroy() {
    }

    override fun onDetach(context: Context, item: TypedItem) {
        // Detaching does no local cleanup and only calls BindingConfig.showAd with the same
        // Context.
        BindingConfig.showAd(context)
    }

    override fun onBind(context: Context, request: AdRequest) {}

    override fun onResume() {}

    override fun onPrepare(context: Context, request: AdRequest) {
        val dispatcher = EventDispatcher
        val bytes = ByteArray(20)
        // Undo the chained XOR encoding of the event bytes
        for (index in 19 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 15).toByte()
        dispatcher.log(String(bytes, Charsets.UTF_8))
        // Only a Context that also implements DialogHost gets its loading flag set to false. Any
        // other Context is logged for and otherwise left alone.
        if (context is DialogHost) {
            val dialogHost =
                    context as DialogHost
            dialogHost.setLoading(false)
        }
    }

    override fun onCreate() {
        val dispatcher = EventDispatcher
        val bytes = ByteArray(23)
        // Undo the chained XOR encoding of the event bytes
        for (index in 22 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 93).toByte()
        dispatcher.log(String(bytes, Charsets.UTF_8))
    }

    override fun onUnbind(context: Context, request: AdRequest) {
        val dispatcher = EventDispatcher
        val bytes = ByteArray(19)
        // Undo the chained XOR encoding of the event bytes
        for (index in 18 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 70).toByte()
        dispatcher.log(String(bytes, Charsets.UTF_8))
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Logging happens only when the view becomes visible; a change to hidden does nothing.
        if (visible) {
            val dispatcher = EventDispatcher
            val bytes = ByteArray(24)
            // Undo the chained XOR encoding of the event bytes
            for (index in 23 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (244 xor bytes[0].toInt()).toByte()
            dispatcher.log(String(bytes, Charsets.UTF_8))
        }
    }

    override fun onAttach(context: Context, item: TypedItem) {
        // Reports the attach of this item to BindingConfig, paired with a string from
        // StringDecoder.
        BindingConfig.reportEvent(item,
                StringDecoder.decode(byteArrayOf(), 187))
    }
}

/*
 * Implements LifecycleHandler so that bind and unbind each log a locally rebuilt text through
 * EventDispatcher, attach reports an item event through BindingConfig.reportEvent, and detach asks
 * BindingConfig.showAd to display an ad; the other callbacks do nothing.
 */
package app.ad.feed.page.handler

import android.content.Context
import app.ui.pagedata.LifecycleHandler
import app.ui.pagedata.TypedItem
import ad.status.AdRequest
import app.security.text.codec.impl.base.TextDecoder
import app.cache.mapping.EventDispatcher

class AppLifecycleHandler : LifecycleHandler {
    override fun onBind(context: Context, request: AdRequest) {
        // each byte is XOR-chained to the one before it; undo from the end
        val bs = ByteArray(13)
        // The loop stops before index 0 because it has no predecessor, so that byte takes the
        // fixed key afterwards; for bytes a, b, c the result is a xor key, b xor a, c xor b.
        var i1 = 12
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (bs[0].toInt() xor 65).toByte()
        EventDispatcher.log(String(bs))
    }

    override fun onUnbind(context: Context, request: AdRequest) {
        // each byte is XOR-chained to the one before it; undo from the end
        val bs = ByteArray(12)
        var i1 = 11
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (bs[0].toInt() xor 164).toByte()
        EventDispatcher.log(String(bs))
    }

    override fun onAttach(context: Context, item: TypedItem) {
        BindingConfig.reportEvent(item, TextDecoder.decode(byteArrayOf(), 98))
    }

    override fun onDetach(context: Context, item: TypedItem) {
        // An ad appears only if showAd's checks pass, since it returns quietly when context is not
        // a resumed FragmentActivity.
        BindingConfig.showAd(context)
    }

    override fun onCreate() {
    }

    override fun onResume() {
    }

    override fun onPrepare(context: Context, request: AdRequest) {
    }

    override fun onStop() {
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onDestroy() {
    }
}

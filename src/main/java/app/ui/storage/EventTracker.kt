/*
 * Maps each ad event (shown, click, close, load, error) to its own decoded event name and forwards
 * that name to EventDispatcher.log.
 */
package app.ui.storage

import android.content.Context
import app.cache.mapping.EventDispatcher
import app.core.di.AppComponentHolder
import app.core.util.text.codec.ByteStringDecoder
import support.text.StringDecoder

object EventTracker {

    /**
     * Resolved from the app component on every read instead of being cached.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    fun logAdShown() {
        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 161))
    }
    fun logAdClick() {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 242))
    }
    fun logAdClose() {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 230))
    }
    fun logAdLoad() {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 151))
    }
    fun logAdError() {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 172))
    }
}

/*
 * Writes one fixed decoded message to EventDispatcher when logStartup or logShutdown is called;
 * nothing is kept or returned.
 */
package app.storage

import android.content.Context
import app.core.di.AppComponentHolder
import app.cache.mapping.EventDispatcher
import app.util.codec.TextDecoder
import common.text.StringDecoder

object AppBootstrap {

    /**
     * This is looked up from the app component on every read, not cached.
     */
    private val context: Context get() = AppComponentHolder.baseAppComponent.context

    fun logStartup() {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 85))
    }

    fun logShutdown() {
        EventDispatcher.log(TextDecoder.decode(byteArrayOf(), 90))
    }
}

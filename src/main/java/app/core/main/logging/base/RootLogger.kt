/*
 * Forwards each write to whichever LogSink its ValueHolder currently holds, unless logging is
 * switched off; the single instance is obtained through the ModelFactory delegate.
 */
package app.core.main.logging.base

import app.state.ValueHolder
import previewThread.common.util.delegate.CoroutineUtils.ModelFactory
import text.decode.StringDecoder

class RootLogger : ValueHolder<LogSink>(), LogSink {

    /**
     * When false, write returns before reaching the held sink.
     */
    var enabled = true

    override fun write(priority: Int, tag: String, message: String, throwable: Throwable?) {
        if (!enabled) return
        // Nothing is written while no sink is held.
        value?.write(priority, tag, message, throwable)
    }
    
    companion object Holder {
        val instance by ModelFactory { RootLogger() }

        init {
            StringDecoder.decode(byteArrayOf(), 18)
        }
    }
}

/*
 * Forwards events and log messages to every registered EventLogger listener. It is itself an
 * EventLogger, so track and log fan out just as dispatchEvent does. addListener drops a new
 * listener when an existing one's class already matches it.
 */
package app.cache.mapping

import app.base.core.platform.runtime.logging.AppLog
import app.util.EventLogger
import codec.strings.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList

object EventDispatcher : EventLogger {

    /**
     * A copy-on-write list means each loop iterates over a snapshot. A listener added during a
     * dispatch is therefore not called in that pass, and no ConcurrentModificationException is
     * thrown.
     */
    private val listeners: MutableList<EventLogger> = CopyOnWriteArrayList()

    @JvmStatic
    fun dispatchEvent(event: String, params: Map<String, String>) {
        listeners.forEach { 
            it.track(event, params) 
        }
    }

    @JvmStatic
    fun reportEvent(event: String) = dispatchEvent(event, emptyMap())

    override fun track(name: String, properties: Map<String, String>) {
        listeners.forEach { 
            it.track(name, properties) 
        }
    }

    override fun log(message: String) {
        listeners.forEach { 
            it.log(message) 
        }
    }

    fun addListener(listener: EventLogger) {
        // Only one listener per class is registered.
        val exists = listeners.any { existing ->
            existing.javaClass.isInstance(listener)
        }

        if (exists) {
            val className = listener.javaClass.toString()
            val msg = StringDecoder.decode(byteArrayOf(), 21) + className + "}"
            AppLog.write(msg)
            return
        }

        listeners.add(listener)
    }
}

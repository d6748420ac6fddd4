package app.log.core.util.event.logger

import app.cache.mapping.EventDispatcher

object EventLogger {
    /** Reports [event] with [value] to the app's event listeners. */
    @JvmStatic
    fun logEvent(event: String, value: String) = EventDispatcher.dispatchEvent(event, mapOf(event to value))
}

package app.common.core.util.logging.events

import app.cache.mapping.EventDispatcher

/** Reports the app's events to the analytics listeners. */
object EventLogger {
    @JvmStatic
    fun report(event: String) = EventDispatcher.dispatchEvent(event, emptyMap())

    /** A logger under [tag]. */
    @JvmStatic
    fun withTag(tag: String) = app.log.EventLogger.create(tag)
}

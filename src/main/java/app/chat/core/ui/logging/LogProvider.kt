package app.chat.core.ui.logging

import app.log.EventLogger

/** The message feed's log. */
object LogProvider {
    private val logger = EventLogger.create(LogProvider::class.java.simpleName)

    @JvmStatic
    fun logger(): EventLogger.AdLogger = logger
}

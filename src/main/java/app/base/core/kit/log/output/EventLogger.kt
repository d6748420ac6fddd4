/*
 * Forwards each level's message to one app.log.EventLogger, created once and named with this
 * object's simple class name.
 */
package app.base.core.kit.log.output

/** The app's log, at its four levels. */
object EventLogger {
    private val logger = app.log.EventLogger.create(EventLogger::class.java.simpleName)

    @JvmStatic
    fun log(message: String) = logger.log(message)

    @JvmStatic
    fun debug(message: String) = logger.debug(message)

    @JvmStatic
    fun warn(message: String) = logger.warn(message)

    @JvmStatic
    fun error(message: String) = logger.error(message)
}

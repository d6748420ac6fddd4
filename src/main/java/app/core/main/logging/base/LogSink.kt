/*
 * Defines the one write call that each log destination implements.
 */
package app.core.main.logging.base

interface LogSink {
    fun write(priority: Int, tag: String, message: String, throwable: Throwable?)
}

/*
 * Forwards each received Throwable to the accept method of ErrorLogger.INSTANCE.
 */
package app.cache.store

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/** Logs a failed status step. */
class ErrorConsumer(private val next: Action) : Consumer<Throwable> {
    override fun accept(value: Throwable) {
        ErrorLogger.INSTANCE.accept(value)
    }
}

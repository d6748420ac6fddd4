/*
 * Holds a continuation's result together with its optional cancel handler, cancellation callback,
 * idempotent-resume token and cancellation cause.
 */
package app.coroutines.core

internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)

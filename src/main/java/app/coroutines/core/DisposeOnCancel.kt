/*
 * Cancellation handler that disposes the wrapped handle whenever it is invoked, ignoring the
 * cause.
 */
package app.coroutines.core

/**
 * [CancelHandler] 的实现者，取消时释放[handle]
 */
internal class DisposeOnCancel(val handle: DisposableHandle) : CancelHandler() {
    override fun invoke(cause: Throwable?) = handle.dispose()
    override fun toString(): String = "DisposeOnCancel[$handle]"
}

/*
 * Job whose outcome can be awaited as a typed value.
 */
package app.coroutines.core

import kotlin.coroutines.CoroutineContext

/**
 * 可以通过[await]获取结果的[Deferred]实现.
 */
public open class DeferredJob<T>(parentContext: CoroutineContext, active: Boolean) : JobBase<T>(parentContext, active), Deferred<T> {
    /**
     * Casts the value from awaitInternal to T without a runtime check.
     */
    override suspend fun await(): T = awaitInternal() as T
}

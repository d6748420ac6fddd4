/*
 * Suspending pass-throughs to kotlinx.coroutines' delay and withContext.
 */
package previewThread.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object CoroutineUtils {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /**
     * The block gets the new context's scope as its argument, not as its receiver.
     */
    suspend fun <T> withContext(context: CoroutineContext, block: suspend (CoroutineScope) -> T): T =
        kotlinx.coroutines.withContext(context) { block(this) }
}

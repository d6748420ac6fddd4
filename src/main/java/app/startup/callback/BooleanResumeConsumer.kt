/*
 * Bridges a callback to a coroutine: accept resumes the held continuation successfully with the
 * received Boolean, including null.
 */
package app.startup.callback

import app.media.model.ValueConsumer
import kotlin.Result
import kotlin.coroutines.Continuation

class BooleanResumeConsumer<T>(
    private val continuation: Continuation<Boolean?>,
) : ValueConsumer<Boolean?> {
    override fun accept(value: Boolean?) {
        this.continuation.resumeWith(Result.success(value))
    }
}

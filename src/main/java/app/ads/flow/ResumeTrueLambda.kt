/*
 * Callback that, when invoked with any number, resumes the waiting coroutine with true and
 * otherwise ignores the number.
 */
package app.ads.flow

import kotlin.coroutines.Continuation

class ResumeTrueLambda(private val continuation: Continuation<Boolean>) : Function1<Number, Unit> {
    override fun invoke(p1: Number) {
        p1.toInt()
        continuation.resumeWith(Result.success(true))
    }

}

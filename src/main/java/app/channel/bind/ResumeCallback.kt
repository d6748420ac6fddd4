/*
 * Resumes the suspended loadAd coroutine with the Resource passed to accept, so the listener's
 * callback becomes the suspending function's return value.
 */
package app.channel.bind

import app.media.model.Resource
import app.media.model.ValueConsumer
import app.ui.pagedata.TypedItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Bridge the adapter's callback to the suspending caller.
 */
internal class ResumeCallback(private val continuation: Continuation<Resource<List<TypedItem>>>) : ValueConsumer<Resource<List<TypedItem>>> {
    override fun accept(value: Resource<List<TypedItem>>) {
        continuation.resume(value)
    }
}

/*
 * Bridges a fragment callback to a suspended coroutine, resuming the held continuation with the
 * received flag and ignoring the fragment.
 */
package app.push.receiver

import androidx.fragment.app.Fragment
import app.media.model.BiConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationResumer<T, O>(val continuation: Continuation<Boolean>) : BiConsumer<Fragment, Boolean> {
    @Override
    override fun accept(t: Fragment, u: Boolean) {
        continuation.resume(u)
    }
}

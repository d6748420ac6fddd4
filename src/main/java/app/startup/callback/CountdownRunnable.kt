/*
 * On each run, logs the counter and resumes the waiting coroutine with true once the counter is
 * zero or below. This class only reads the counter and never changes it.
 */
package app.startup.callback

import app.account.session.PermissionRequester
import app.common.text.codec.bytes.ByteStringCodec
import java.util.concurrent.atomic.AtomicInteger
import kotlin.Result
import kotlin.coroutines.Continuation

class CountdownRunnable(
    private val counter: AtomicInteger,
    private val continuation: Continuation<Boolean>,
) : Runnable {
    override fun run() {
        PermissionRequester.obtainPermissionFragment().debug(ByteStringCodec.decodeBytes(byteArrayOf(), 167) + this.counter.get())
        if (this.counter.get() <= 0) {
            this.continuation.resumeWith(Result.success(true))
        }
    }
}

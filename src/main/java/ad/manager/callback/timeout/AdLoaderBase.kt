/*
 * Holds the state shared by ad loaders: creation time, lifecycle flags and a main-thread Handler
 * that delivers status events. dispatchStatus is the single route for statuses, and logStatus is a
 * hook that subclasses may override.
 */
package ad.manager.callback.timeout

import android.os.Handler
import android.os.Looper
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean
import support.text.StringDecoder

abstract class AdLoaderBase : TimeoutCallback() {

    val mainHandler = Handler(Looper.getMainLooper())
    val createTime = System.currentTimeMillis()

    /**
     * Each flag is an AtomicBoolean, so threads other than the main one can read and set it
     * without extra locking.
     */
    val started = AtomicBoolean(false)
    val destroyed = AtomicBoolean(false)
    val loaded = AtomicBoolean(false)
    val shown = AtomicBoolean(false)
    var clicked = AtomicBoolean(false)
    var closed = AtomicBoolean(false)
    var rewarded = AtomicBoolean(false)
    var failed = AtomicBoolean(false)
    var released = AtomicBoolean(false)

    init {
        @Suppress("UNUSED_VARIABLE")
        val status = AdStatus.NORMAL
    }

    fun dispatchStatus(status: AdStatus, message: String = "") {
        val task = StatusDispatcher(status, this, message)
        // On the main thread the StatusDispatcher runs at once. Elsewhere it is posted, so
        // listeners run on the main thread either way, and posts from one thread keep their order,
        // e.g. LOAD_FAILED before LOAD_END.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.accept(true)
        } else {
            mainHandler.post(FeedbackCoroutine(task))
        }
    }

    fun elapsedSinceCreate(): Long {
        // Example: created at 1 000 ms and called at 1 250 ms, this returns 250.
        return System.currentTimeMillis() - createTime
    }

    open fun logStatus(status: AdStatus, message: String) {
        // no-op by default; subclasses may override
    }

    companion object {
        init {
            // decoded once when the class loads; the result is not kept
            StringDecoder.decode(byteArrayOf(), 149)
        }
    }
}

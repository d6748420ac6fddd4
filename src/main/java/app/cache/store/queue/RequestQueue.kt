package app.cache.store.queue

import android.os.Handler
import android.os.Looper

/** Runs the queued launches in turn on the main thread. */
object RequestQueue {
    /** The extra that carries a launch's request code. */
    const val KEY_REQUEST_CODE = "request_code"

    private val handler = Handler(Looper.getMainLooper())

    fun enqueue(request: QueueRequest) {
        handler.post { request.callback?.run() }
    }
}

package app.cache.store.queue

import java.util.concurrent.atomic.AtomicInteger

/** A launch waiting in the [RequestQueue]: its tag, priority, request code and the work it runs. */
class QueueRequest(@JvmField val tag: String, @JvmField val priority: Int) {
    @JvmField
    val requestCode: Int = codes.incrementAndGet()

    @JvmField
    var callback: Runnable? = null

    private companion object {
        val codes = AtomicInteger()
    }
}

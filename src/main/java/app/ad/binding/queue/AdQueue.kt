/*
 * Wraps an unbounded, thread-safe, non-blocking ConcurrentLinkedQueue that callers use directly.
 */
package app.ad.binding.queue

import java.util.concurrent.ConcurrentLinkedQueue

class AdQueue<T> {
    val queue = ConcurrentLinkedQueue<T>()
}

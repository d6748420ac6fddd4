/*
 * For each accepted value, which is ignored, runs preRun, decrements the shared counter, then runs
 * postRun.
 */
package app.startup.callback

import app.media.model.ValueConsumer
import java.util.concurrent.atomic.AtomicInteger

class RunnableSequencer<T>(
    private val preRun: Runnable,
    private val counter: AtomicInteger,
    private val postRun: Runnable
) :
    ValueConsumer<T> {
    override fun accept(ignored: T) {
        preRun.run()
        counter.decrementAndGet()
        postRun.run()
    }
}

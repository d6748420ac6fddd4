/*
 * Adapts an RxJava Scheduler to Executor; each command is scheduled at once and its Disposable is
 * dropped.
 */
package app.cache.executor

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

/** Runs each command on [scheduler]. */
class ExecutorWrapper(private val scheduler: Scheduler) : Executor {
    override fun execute(command: Runnable) {
        scheduler.scheduleDirect(command)
    }
}

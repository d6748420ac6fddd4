package app.base.frame.arch.page.task

import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs a page's steps one after another. A step is handed a continuation and resumes it when it is
 * over: with true the next step runs, with false the run stops and [onCancel] runs. After the last
 * step [onComplete] runs.
 */
class SuspendRunner(val name: String?) {
    var onComplete: Runnable? = null
    var onCancel: Runnable? = null

    private val steps = mutableListOf<(Continuation<Boolean>) -> Unit>()

    fun addStep(step: (Continuation<Boolean>) -> Unit) {
        steps += step
    }

    suspend fun execute() {
        for (step in steps.toList()) {
            val goOn = suspendCancellableCoroutine<Boolean> { step(it) }
            if (!goOn) {
                onCancel?.run()
                return
            }
        }
        onComplete?.run()
    }
}

/*
 * Suspending wrapper whose invokeSuspend simply runs the given SuspendRunner's execute.
 */
package app.ads.flow

import app.base.frame.arch.page.task.SuspendRunner

class StepRunnerSuspendLambda(private val runner: SuspendRunner) {
    suspend fun invokeSuspend() {
        runner.execute()
    }
}

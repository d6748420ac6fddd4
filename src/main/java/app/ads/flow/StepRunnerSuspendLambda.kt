package app.ads.flow

import com.platform.base.app.core.helper.SuspendRunner

class StepRunnerSuspendLambda(private val runner: SuspendRunner) {
    suspend fun invokeSuspend() {
        runner()
    }
}

package app.onboarding.tips

import kotlinx.coroutines.CoroutineScope

/** Scene 21's second step, run on the IO dispatcher: it gets only the page, which holds no state to work on. */
internal class PrepareBackupLambda(
    private val page: OnboardingPage,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

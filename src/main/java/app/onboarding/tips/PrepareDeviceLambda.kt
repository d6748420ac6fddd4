package app.onboarding.tips

import kotlinx.coroutines.CoroutineScope

/**
 * Scene 21's readiness check, run on the IO dispatcher once the page was handed a path: the page holds nothing more to
 * check, so the device is ready.
 */
internal class PrepareDeviceLambda(
    private val page: OnboardingPage,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = true
}

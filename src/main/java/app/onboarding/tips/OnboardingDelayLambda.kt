/*
 * Waits 700 ms, then always reports success.
 */
package app.onboarding.tips

import kotlinx.coroutines.delay

internal class OnboardingDelayLambda :
    suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        delay(700L)
        return true
    }
}

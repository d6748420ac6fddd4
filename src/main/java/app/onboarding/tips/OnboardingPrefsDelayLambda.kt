/*
 * Calls BackgroundAppKiller.killBackgroundApps, waits 700 ms, and then always returns true.
 */
package app.onboarding.tips

import app.helper2.BackgroundAppKiller
import kotlinx.coroutines.delay

internal class OnboardingPrefsDelayLambda :
    suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        BackgroundAppKiller.killBackgroundApps()
        delay(700L)
        return true
    }
}

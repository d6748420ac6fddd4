/*
 * Runs after the config fetch ends, clearing SessionManager's stored subscription.
 */
package app.ad.net

import io.reactivex.rxjava3.functions.Action

object ClearCacheRunnable : Action {
    override fun run() {
        SessionManager.subscription = null
    }
}

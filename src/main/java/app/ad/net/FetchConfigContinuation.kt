/*
 * Holds one config and, on resume, applies it through SessionManager.setState.
 */
package app.ad.net

internal class FetchConfigContinuation(private val config: OnlineConfigData) {
    fun resume() {
        SessionManager.setState(config)
    }
}

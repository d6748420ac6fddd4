package app.ad.net

/**
 * Holds one config and, on resume, applies it through SessionManager.setState.
 */
internal class UpdateConfigContinuation(private val config: OnlineConfigData) {
    fun resume() {
        SessionManager.setState(config)
    }
}

package app.ad.net

object RemoteConfigAccess {
    /** The fetched online config, or null while there is none. */
    @JvmStatic
    fun getState(): OnlineConfigData? = SessionManager.state.takeIf { it.hasConfig() }
}

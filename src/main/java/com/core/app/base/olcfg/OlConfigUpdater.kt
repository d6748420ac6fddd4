/*
 * One shared instance whose calls pass straight to the session manager.
 */
package com.core.app.base.olcfg

import app.ad.net.OnlineConfigData
import app.ad.net.SessionManager

/** Fetches the online config through the session client. */
class OlConfigUpdater private constructor() {
    /**
     * Null until the session state holds a config.
     */
    fun cachedConfig(): OnlineConfigData? = SessionManager.state.takeIf { it.hasConfig() }

    fun update(force: Boolean) = SessionManager.update(force)

    companion object {
        @JvmField
        val instance = OlConfigUpdater()
    }
}

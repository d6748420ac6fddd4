package com.core.app.base.olcfg

import app.ad.net.SessionManager
import app.cache.mapping.AppProxy

/** When the online config was last fetched, and for which app version. */
object OlConfigStore {
    @JvmStatic
    fun lastUpdateTime(): Long = SessionManager.lastUpdated.value ?: 0L

    @JvmStatic
    fun currentVersion(): String = if (SessionManager.state.hasConfig()) AppProxy.version else ""
}

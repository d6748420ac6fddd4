package app.cache.store

import app.log.EventLogger

/** The log of the scene popups and their ad steps. */
object AppConfig {
    @JvmField
    val prefs: EventLogger.AdLogger = EventLogger.create(AppConfig::class.java.simpleName)

    @JvmStatic
    fun getCacheStore(): EventLogger.AdLogger = prefs

    @JvmStatic
    fun getLogger(): EventLogger.AdLogger = prefs
}

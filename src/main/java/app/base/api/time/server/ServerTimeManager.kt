package app.base.api.time.server

import android.content.Context
import app.cache.AppContext
import app.net.api.TimeClient

/** The server's clock, asked of the app's time server through [TimeClient]. */
class ServerTimeManager {

    /** The server's time in seconds, or 0 when the server can't be reached. */
    fun requestServerTime(): Long = try {
        TimeClient.instance.fetchServerTime().toLong()
    } catch (e: Exception) {
        0L
    }

    companion object {
        private val instance = ServerTimeManager()

        @JvmStatic
        fun getInstance(): ServerTimeManager = instance

        val CONTEXT: Context
            get() = AppContext.application
    }
}

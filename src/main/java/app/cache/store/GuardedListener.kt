/*
 * Single shared entry point that forwards each session callback to one ListenerBroadcaster. Any
 * Exception raised while forwarding is logged and swallowed, so a failing listener does not
 * propagate an Exception back to whoever fired the event.
 */
package app.cache.store

import app.base.log.EventLogger

object GuardedListener : SessionCallback {

    /**
     * Listeners are registered in this broadcaster's set, which is the only target of every
     * forwarded call.
     */
    @JvmField
    val broadcaster = ListenerBroadcaster()

    override fun onStateChanged(enabled: Boolean) {
        try {
            broadcaster.onStateChanged(enabled)
        } catch (e: Exception) {
            EventLogger.logError(e, "")
        }
    }

    override fun onFailure(error: Throwable) {
        try {
            broadcaster.onFailure(error)
        } catch (e: Exception) {
            EventLogger.logError(e, "")
        }
    }

    override fun onStart() {
        try {
            broadcaster.onStart()
        } catch (e: Exception) {
            EventLogger.logError(e, "")
        }
    }

    override fun onCancel() {
        try {
            broadcaster.onCancel()
        } catch (e: Exception) {
            EventLogger.logError(e, "")
        }
    }

    override fun onFinish() {
        try {
            broadcaster.onFinish()
        } catch (e: Exception) {
            EventLogger.logError(e, "")
        }
    }
}

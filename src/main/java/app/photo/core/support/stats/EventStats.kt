package app.photo.core.support.stats

import app.cache.mapping.EventDispatcher

/** Counts an event of the camera pages: hands it to the app's event trackers. */
object EventStats {
    @JvmStatic
    fun onEvent(event: String) {
        EventDispatcher.track(event, emptyMap())
    }
}

package app.prefs.store

import app.cache.mapping.EventDispatcher

/** Logs an ad step of a scene flow: the flow, whether its ad was ready, the position, the ad's type and the page's state. */
object ConfigWriter {
    @JvmStatic
    fun publishConfig(flowKey: String, ready: String, position: String, type: String, pageState: String) {
        EventDispatcher.log(listOf(flowKey, ready, position, type, pageState).joinToString(" "))
    }
}

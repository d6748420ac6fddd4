package app.main.core.common

import app.cache.mapping.EventDispatcher

/** Records a step of a popup's flow as an event with the flow's parameters. */
object PopupConfig {
    @JvmStatic
    fun record(name: String, params: Map<String, String>) {
        EventDispatcher.dispatchEvent(name, params)
    }
}

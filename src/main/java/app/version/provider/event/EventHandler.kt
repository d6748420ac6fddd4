package app.version.provider.event

/** The route step's callback: a page factory's page calls [onEvent] when its step is over. */
interface EventHandler {
    fun onEvent()
}

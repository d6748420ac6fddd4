package app.version.provider.listener

/** Told when the app's enabled state changes. */
interface StateListener {
    fun onStateChanged(value: Boolean)
}

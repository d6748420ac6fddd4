package app.version.provider.listener

/** Told when the user's agreement state changes. */
interface StateCallback {
    fun onStateChanged(value: Boolean)
}

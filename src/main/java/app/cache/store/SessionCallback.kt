package app.cache.store

/** Hears the status launcher's session: its on/off state, start, cancel, finish and failure. */
interface SessionCallback {
    fun onStateChanged(enabled: Boolean)
    fun onFailure(error: Throwable)
    fun onStart()
    fun onCancel()
    fun onFinish()
}

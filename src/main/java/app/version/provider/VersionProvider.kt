package app.version.provider

import app.version.provider.listener.StateCallback
import app.version.provider.listener.StateListener

/** Holds the listeners for the agreement and enabled states. */
class VersionProvider {
    var callback: StateCallback? = null
    var stateListener: StateListener? = null

    companion object {
        private val instance = VersionProvider()

        @JvmStatic
        fun getInstance(): VersionProvider = instance
    }
}

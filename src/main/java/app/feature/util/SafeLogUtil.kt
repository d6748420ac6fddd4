package app.feature.util

import app.camera.media.LogHelper

/** The pages' log, made ready before a page logs its step (the app's logger needs no setting up: it is at hand). */
object SafeLogUtil {
    fun ensureInitialized() {
        LogHelper.getLogger()
    }
}

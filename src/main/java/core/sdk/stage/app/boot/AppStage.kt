package core.sdk.stage.app.boot

import java.util.concurrent.atomic.AtomicBoolean

/** The app's start stage: [started] once it follows the events, [lastEvent] the latest one. */
class AppStage private constructor() {
    val started = AtomicBoolean(false)
    var lastEvent: Any? = null

    companion object {
        val instance by lazy { AppStage() }
    }
}

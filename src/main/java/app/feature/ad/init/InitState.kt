package app.feature.ad.init

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the ad SDK's start has run. */
object InitState {
    val started = AtomicBoolean(false)
}

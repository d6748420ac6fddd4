package monitor.app.state.task

import app.sdk.core.manager.SdkManager
import monitor.app.state.lifecycle.LifecycleTracker

/** Tells the ad SDK whether the app is in front. */
class FrameViewHolder(private val manager: SdkManager) : LifecycleTracker.Listener {
    override fun onForegroundChanged(foreground: Boolean) {
        manager.appForeground = foreground
    }
}

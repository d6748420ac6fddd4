package monitor.app.state.task

import app.sdk.core.manager.SdkManager
import monitor.app.state.lifecycle.LifecycleTracker

/** Gives the ad SDK the app's current front state once the tracker runs. */
class AdConfigHolder(private val manager: SdkManager) : Runnable {
    override fun run() {
        manager.appForeground = LifecycleTracker.Holder.instance.startedCount > 0
    }
}

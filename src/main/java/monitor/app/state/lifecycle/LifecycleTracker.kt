/*
 * Counts started activities through the activity lifecycle callbacks and calls each listener when
 * that count leaves zero or returns to it. startedCount is state shared through the single
 * instance in Holder and is read by other code. The ComponentCallbacks methods do nothing.
 */
package monitor.app.state.lifecycle

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/** Follows the started activities and tells its [listeners] when the app comes to the front or leaves it. */
class LifecycleTracker private constructor() : Application.ActivityLifecycleCallbacks, ComponentCallbacks {
    val registered = AtomicBoolean(false)
    /**
     * A copy-on-write list lets listeners be added or removed, even from inside a callback, while
     * forEach walks a snapshot.
     */
    val listeners: MutableList<Listener> = CopyOnWriteArrayList()
    var startedCount = 0
        private set

    interface Listener {
        fun onForegroundChanged(foreground: Boolean)
    }

    override fun onActivityStarted(activity: Activity) {
        // The old count is compared before the increment, so only the step from 0 to 1 reports the
        // foreground; starting A and then B goes 0 to 1 (true) and then 1 to 2 (nothing).
        if (startedCount++ == 0) listeners.forEach { it.onForegroundChanged(true) }
    }

    override fun onActivityStopped(activity: Activity) {
        // Only the step down to 0 reports the background; with A and B started, stopping both goes
        // 2 to 1 and then 1 to 0 (false).
        if (--startedCount == 0) listeners.forEach { it.onForegroundChanged(false) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() {}

    /**
     * The constructor is private, so this is the only instance and all callbacks update one count.
     */
    object Holder {
        val instance = LifecycleTracker()
    }
}

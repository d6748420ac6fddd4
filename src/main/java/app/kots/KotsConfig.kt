/*
 * Remembers the last resumed activity through a weak reference and forgets it when that same
 * activity is destroyed; the other lifecycle callbacks do nothing. It must be registered with the
 * Application to get these calls.
 */
package app.kots

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Keeps the activity in front. */
class KotsConfig private constructor() : Application.ActivityLifecycleCallbacks {
    var topActivity: WeakReference<Activity>? = null
        private set

    override fun onActivityResumed(activity: Activity) {
        topActivity = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity is the one held, so a newer resumed activity is
        // not lost.
        if (topActivity?.get() === activity) topActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val holder by lazy { KotsConfig() }

        @JvmStatic
        fun getInstance(): KotsConfig = holder
    }
}

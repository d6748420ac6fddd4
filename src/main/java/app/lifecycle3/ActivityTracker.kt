/*
 * Keeps one shared list of created activities, a list of resumed activities and a foreground flag.
 * The inner LifecycleCallbacks updates them, but only once it is registered with the Application.
 * Each event is first logged with a tag and message decoded at runtime, then applied to the lists,
 * then relayed to every listener in callbacks.
 */
package app.lifecycle3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.common.util.text.codec.ByteStringDecoder
import app.cache.AppFolder
import androidx.lifecycle.MutableLiveData as ObservableValue
import core.text.StringDecoder

class ActivityTracker {

    /**
     * Listeners get each event after the tracker's own lists are updated. Adding or removing a
     * listener from inside a callback would break the forEach iteration.
     */
    val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = ArrayList()

    // Logs each lifecycle event, tracks created and resumed activities and forwards the event to the registered callbacks.
    inner class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            AppFolder.log(
                ByteStringDecoder.decode(byteArrayOf(), 182),
                StringDecoder.decode(byteArrayOf(), 87) + activity
            )
            // The activity is added before listeners run, so they see it in createdActivities.
            createdActivities.add(activity)
            callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
        }

        override fun onActivityDestroyed(activity: Activity) {
            AppFolder.log(
                ByteStringDecoder.decode(byteArrayOf(), 172),
                StringDecoder.decode(byteArrayOf(), 69) + activity
            )
            // This removes the first matching entry and does nothing if the activity was never
            // added.
            createdActivities.remove(activity)
            callbacks.forEach { it.onActivityDestroyed(activity) }
        }

        override fun onActivityPaused(activity: Activity) {
            AppFolder.log(
                ByteStringDecoder.decode(byteArrayOf(), 24),
                ByteStringDecoder.decode(byteArrayOf(), 162) + activity
            )
            resumedActivities.remove(activity)
            // The flag is recomputed rather than cleared. If A and B are resumed and A pauses, the
            // size is 1, so the flag stays true.
            foreground.setValue(resumedActivities.size > 0)
            callbacks.forEach { it.onActivityPaused(activity) }
        }

        override fun onActivityResumed(activity: Activity) {
            AppFolder.log(
                StringDecoder.decode(byteArrayOf(), 215),
                StringDecoder.decode(byteArrayOf(), 140) + activity
            )
            resumedActivities.add(activity)
            // At least one activity is now resumed, so the flag is set to true directly.
            foreground.setValue(true)
            callbacks.forEach { it.onActivityResumed(activity) }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            AppFolder.log(
                StringDecoder.decode(byteArrayOf(), 41),
                StringDecoder.decode(byteArrayOf(), 234) + activity
            )
            callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
        }

        override fun onActivityStarted(activity: Activity) {
            AppFolder.log(
                StringDecoder.decode(byteArrayOf(), 106),
                ByteStringDecoder.decode(byteArrayOf(), 141) + activity
            )
            callbacks.forEach { it.onActivityStarted(activity) }
        }

        override fun onActivityStopped(activity: Activity) {
            AppFolder.log(
                StringDecoder.decode(byteArrayOf(), 95),
                StringDecoder.decode(byteArrayOf(), 252) + activity
            )
            callbacks.forEach { it.onActivityStopped(activity) }
        }
    }

    val createdActivities: ArrayList<Activity> = ArrayList()
    val resumedActivities: ArrayList<Activity> = ArrayList()
    /**
     * This is the same observable as AppState's isForeground, so observers of either one see these
     * updates.
     */
    val foreground: ObservableValue<Boolean> = AppState.getInstance().isForeground

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so one tracker is created on first access.
         */
        val instance: ActivityTracker by lazy { ActivityTracker() }
    }
}

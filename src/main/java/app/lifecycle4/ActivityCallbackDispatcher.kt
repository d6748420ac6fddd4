/*
 * Fans out each activity lifecycle event to a list of registered callbacks, so one registration
 * with the Application can serve many listeners. Every event loops over the list in registration
 * order. A shared instance is created lazily on the first getInstance call.
 */
package app.lifecycle4

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.ArrayList

class ActivityCallbackDispatcher : Application.ActivityLifecycleCallbacks {
  /**
   * Nothing removes entries, and a callback added twice runs twice per event.
   */
  val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = ArrayList()

  /**
   * Adding a callback from inside a callback during dispatch throws
   * ConcurrentModificationException, because each event iterates this ArrayList.
   */
  fun registerCallback(callback: Application.ActivityLifecycleCallbacks) {
    callbacks.add(callback)
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    // An exception from one callback stops the later callbacks for that event.
    for (callback in callbacks) {
      callback.onActivityCreated(activity, savedInstanceState)
    }
  }

  override fun onActivityStarted(activity: Activity) {
    for (callback in callbacks) {
      callback.onActivityStarted(activity)
    }
  }

  override fun onActivityResumed(activity: Activity) {
    for (callback in callbacks) {
      callback.onActivityResumed(activity)
    }
  }

  override fun onActivityPaused(activity: Activity) {
    for (callback in callbacks) {
      callback.onActivityPaused(activity)
    }
  }

  override fun onActivityStopped(activity: Activity) {
    for (callback in callbacks) {
      callback.onActivityStopped(activity)
    }
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    for (callback in callbacks) {
      callback.onActivitySaveInstanceState(activity, outState)
    }
  }

  override fun onActivityDestroyed(activity: Activity) {
    for (callback in callbacks) {
      callback.onActivityDestroyed(activity)
    }
  }

  // 共享实例，首次使用时创建
  companion object {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls get the same instance.
     */
    private val instanceHolder: Lazy<ActivityCallbackDispatcher> = lazy { ActivityCallbackDispatcher() }
    fun getInstance(): ActivityCallbackDispatcher {
      return instanceHolder.value
    }
  }
}

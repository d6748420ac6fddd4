/*
 * Listens to Application activity lifecycle events but acts only on resume. The first resumed
 * activity that implements Marker sets a shared flag and calls ConfigHelper.ensureStarted, and
 * later resumes are ignored. The companion exposes one lazily created instance.
 */
package app.ad.binding

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.media.model.Marker
import ad.config.helper.ConfigHelper
import app.strings.pool.bytes.core.ByteStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/** Activity生命周期管理器 */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
  /**
   * This flag is public and is never reset here. Once it is true, further resumes skip the start
   * call.
   */
  val resumedOnce = AtomicBoolean(false)

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

  override fun onActivityResumed(activity: Activity) {
    if (!resumedOnce.get() && activity is Marker) {
      resumedOnce.set(true)
      ConfigHelper.ensureStarted()
    }
  }

  override fun onActivityPaused(activity: Activity) {}

  override fun onActivityStarted(activity: Activity) {}

  override fun onActivityStopped(activity: Activity) {}

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

  override fun onActivityDestroyed(activity: Activity) {}

  companion object {
    val instance by lazy { ActivityTracker() }

    init {
      ByteStringDecoder.decode(byteArrayOf(), 91)
    }
  }
}

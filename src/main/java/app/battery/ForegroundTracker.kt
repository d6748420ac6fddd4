/*
 * Tracks when the app goes to the background and, when an activity resumes after more than 20
 * seconds away, opens SplashActivity over it. onActivityStopped sets the shared inBackground flag
 * and lastStoppedTime by checking whether this app's process still has foreground importance.
 * onActivityResumed reads both, decides whether to relaunch the splash, and clears the flag. The
 * instance must be registered as lifecycle callbacks for these methods to fire.
 */
package app.battery

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.helper2.BackgroundAppKiller
import app.helper2.LogHelper
import app.splash.SplashActivity
import app.core.di.AppComponentHolder
import app.text.decoder.TextDecoder
import util.strings.StringDecoder

class ForegroundTracker : Application.ActivityLifecycleCallbacks {

    var inBackground = false
    var lastStoppedTime = 0L

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {
        val logger = LogHelper
        val tag = StringDecoder.decode(byteArrayOf(), 101)
        logger.logInfo(tag, TextDecoder.decode(byteArrayOf(), 21) + inBackground +
            TextDecoder.decode(byteArrayOf(), 136) + (System.currentTimeMillis() - lastStoppedTime))

        // For example, a stop at t=1000 and a resume at t=25000 gives 24000 > 20000, so the splash
        // opens. A resume at t=15000 does not open it.
        if (inBackground && System.currentTimeMillis() - lastStoppedTime > 20000L) {
            val path = activity is FragmentActivity
            // back after 20 s: the hot splash shows the splash position's ad over the user's page
            if (path) SplashActivity.start(activity, support.text.StringDecoder.decode(byteArrayOf(), 147))
        }

        // The flag is cleared on every resume, so the next stop starts a fresh background check.
        inBackground = false
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // While already in the background, the check is skipped, so the first stop time is kept
        // and later stops don't restart the 20 s window.
        if (!inBackground) {
            val component = AppComponentHolder.baseAppComponent
            val app = component.application
            val am = BackgroundAppKiller.getActivityManager()

            var isForeground = false
            val procs = am.runningAppProcesses
            if (procs != null) {
                for (proc in procs) {
                    // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    if (proc.importance == 100 &&
                        proc.processName == app.applicationInfo.processName) {
                        isForeground = true
                        break
                    }
                }
            }

            inBackground = !isForeground
            lastStoppedTime = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        val lazyInstance: Lazy<ForegroundTracker> = lazy { ForegroundTracker() }

        init {
            // Result is not used
            StringDecoder.decode(byteArrayOf(), 139)
        }
    }
}

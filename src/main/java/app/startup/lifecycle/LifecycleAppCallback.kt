/*
 * Application callback whose onCreate installs crash handling, wires activity lifecycle observers
 * and gives the ad request builder a condition that decides whether requests are enabled.
 * ActivityCallbackDispatcher is registered once with the application, and ForegroundTracker and
 * KotsConfig receive lifecycle events through it. ActivityTracker's callbacks are registered
 * directly with the application. The other hooks are empty.
 */
package app.startup.lifecycle

import android.app.Application
import android.content.Context
import app.cache.mapping.EventThrottle
import app.helper2.CrashHandler
import app.battery.ForegroundTracker
import app.kots.KotsConfig
import app.lifecycle3.ActivityTracker
import app.lifecycle4.ActivityCallbackDispatcher
import app.media.model.Transform
import ad.splash.loader.RequestBuilder
import com.dn.vi.app.base.app.callback.IAppCallback
import lib.codec.StringDecoder

class LifecycleAppCallback:IAppCallback {
    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onCreate(application: Application) {
        // Crash handling is installed before any lifecycle wiring.
        CrashHandler.install()

        application.registerActivityLifecycleCallbacks(ActivityCallbackDispatcher.getInstance())
        // The dispatcher was registered with the application above, so these callbacks receive
        // events through it.
        ActivityCallbackDispatcher.getInstance().registerCallback(ForegroundTracker.lazyInstance.value)
        ActivityCallbackDispatcher.getInstance().registerCallback(KotsConfig.getInstance())
        application.registerActivityLifecycleCallbacks(ActivityTracker.instance.LifecycleCallbacks())

        //设置请求开关的判断条件
        RequestBuilder.getInstance().setEnableCondition(ConsentChecker(application))
    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun getPriority(): Int {
        return 0
    }

    /**
     * Condition that ignores its argument and returns true when any of the three EventThrottle
     * checks passes.
     */
    class ConsentChecker(private val app: android.app.Application) : Transform<Any?, Boolean> {
        override fun apply(obj: Any?): Boolean {
            val proScopeEnabled = EventThrottle.isTrackingEnabled()
            var netEnabled = false
            // The feature check runs only when tracking is disabled. For example, with tracking
            // enabled isFeatureEnabled is never called and the result is true.
            if (!proScopeEnabled) {
                netEnabled = EventThrottle.isFeatureEnabled(app)
            }
            val engineEnabled = EventThrottle.isLocaleAllowed()
            // logCount(1) runs whenever the locale is allowed, even if an earlier check already
            // passed. With tracking off, the feature off and the locale allowed, the count is
            // logged and true is returned.
            if (engineEnabled) {
                EventThrottle.logCount(1)
            }
            return netEnabled || proScopeEnabled || engineEnabled
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 34)
        }
    }
}

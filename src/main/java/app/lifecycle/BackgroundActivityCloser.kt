/*
 * Tracks the app's live activities through lifecycle callbacks and finishes them when the last
 * started activity stops and the app goes to the background. Each created activity is mapped to
 * its simple class name and removed on destroy, while a start/stop counter detects when no
 * activity is visible. Finishing happens only when both RomChecks.enabled() and switch are true.
 * The inBackground flag, cleared on the next resume, limits this to once per trip to the
 * background. Callers use the lazy instance and pass their Application to register.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import java.util.WeakHashMap
import common.strings.StringDecoder
import app.util.text.codec.impl.ByteStringDecoder
import app.device.rom.support.RomChecks
import app.logging.core.event.output.api.EventLogger

class BackgroundActivityCloser private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Weak keys mean the map holds no strong reference to an activity, so it never keeps one alive
     * by itself.
     */
    private val activityNames = WeakHashMap<Activity, String>(16)
    private val enabled: Boolean
            by lazy { RomChecks.enabled() }
    /**
     * Started minus stopped activities; zero means none is visible.
     */
    private var startedCount: Int = 0
    private var inBackground = false

    @Volatile
    var switch = true

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityNames[activity] = activity.javaClass.simpleName
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityNames -= activity
    }

    override fun onActivityResumed(activity: Activity) {
        if (inBackground) {
            inBackground = false
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (inBackground || startedCount != 0) return
        inBackground = true
        EventLogger.logger(StringDecoder.decode(byteArrayOf(), 113))
            .info(ByteStringDecoder.decode(byteArrayOf(), 149))
        EventLogger.logger(StringDecoder.decode(byteArrayOf(), 167))
            .info(ByteStringDecoder.decode(byteArrayOf(), 21) + enabled + StringDecoder.decode(byteArrayOf(), 91) + switch)
        if (enabled && switch) {
            finishActivities(true)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    fun register(application: Application) {
        // Removing first keeps a repeated register from adding these callbacks twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun finishActivities(notifyPopupOpt: Boolean) {
        val activities = activityNames.keys
        EventLogger.logger(StringDecoder.decode(byteArrayOf(), 30))
            .info(StringDecoder.decode(byteArrayOf(), 195) + activities.size)
        if (activities.isEmpty()) return

        // Iterates over a copy of the keys rather than the live weak key set.
        activities.toList().forEach {
            // Activities that are not IBase, or that are IOutApp, are finished; other IBase
            // activities are left running.
            if (it !is IBase || it is IOutApp) {
                EventLogger.logger(StringDecoder.decode(byteArrayOf(), 19))
                    .debug(ByteStringDecoder.decode(byteArrayOf(), 152) + it.javaClass.name)
                it.finish()
                // Zero resources suppress the closing animation.
                it.overridePendingTransition(0, 0)
            }
        }

        if (RomChecks.needWait()) {
            EventLogger.logger(ByteStringDecoder.decode(byteArrayOf(), 53))
                .info(StringDecoder.decode(byteArrayOf(), 195))
            try {
                // Blocks the calling thread for 500 ms when RomChecks.needWait() is true.
                Thread.sleep(500)
            } catch (e: InterruptedException) {}
        }
    }

    companion object {
        val instance: BackgroundActivityCloser
                by lazy { BackgroundActivityCloser() }

        init {
            // Decoded once at class load; the result is not kept.
            ByteStringDecoder.decode(byteArrayOf(), 64)
        }
    }

}

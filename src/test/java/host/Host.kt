package host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ad.splash.loader.RequestBuilder
import androidx.startup.InitializationProvider
import app.thirdparty.ads.kinetic.setup.KineticConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The phone's part of the start, for the start command and the tests: the manifest's androidx.startup provider (which
 * Robolectric doesn't create), then the launcher activity, and each activity that it starts in turn, with the main
 * looper running in between.
 */
object Host {
    private var started: Application? = null

    init {
        // The test JVM hosts one app process after another. A background thread that an earlier test's app left running
        // and that dies reaches the app's CrashHandler, which ends the process as a phone would; here that would end the
        // whole run. The host lets the handler end that thread instead.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkPermission(perm: java.security.Permission, context: Any?) {}
            override fun checkExit(status: Int) {
                if (Thread.currentThread().stackTrace.any { it.className.startsWith("app.helper2.CrashHandler") }) {
                    throw SecurityException("the app's crash handler ends its thread, not the test run")
                }
            }
        })
    }

    fun application(): Application {
        val app = RuntimeEnvironment.getApplication()
        // the app runs in its default process, which WorkManager's scheduler asks; and the phone is online:
        // its network is connected and validated, as WorkManager's network constraint asks
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // the battery service, under the name that BatteryMonitor decodes from its hidden one-byte array (zeros here)
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService(String(byteArrayOf(0x60)), app.getSystemService(BatteryManager::class.java))
        server.ConfigServer.start() // the app's config server, on this machine
        server.TimeServer.start() // the app's time server, on this machine
        server.StoreServer.start() // its record store (the coin balance)
        server.NewsServer.start() // the news server (channel tabs, news items, articles)
        server.ImageServer.start() // its image and wallpaper config
        server.CloudServer.start() // the cloud API (portrait segmentation)
        if (started !== app) {
            started = app
            // the phone creates the manifest's androidx.startup provider, which runs the initialisers its meta-data names
            Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
            // the ad SDK starts once in the JVM, with its first app: its list lands before a test sets a list of its own
            if (KineticConfig.application === app) awaitPlacementList()
        }
        return app
    }

    /** Lets the placement list that the app publishes from an IO thread, once the ad SDK reports its config, land. */
    fun awaitPlacementList() {
        val deadline = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (RequestBuilder.getInstance().requestQueue.value?.data == null && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Starts [intent]'s activity and follows the activities it starts; returns the last one. */
    fun start(intent: Intent, maxSteps: Int = 5, idle: Duration = Duration.ofSeconds(10)): Activity {
        application()
        var activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        println("started: ${activity.javaClass.name}")
        repeat(maxSteps) {
            shadowOf(Looper.getMainLooper()).idleFor(idle)
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return activity
            val cls = Class.forName(next.component?.className ?: return activity) as Class<Activity>
            activity = Robolectric.buildActivity(cls, next).setup().get()
            println("started: ${activity.javaClass.name}")
        }
        shadowOf(Looper.getMainLooper()).idleFor(idle)
        return activity
    }

    /** What shows: the activity, its fragments and the texts of its visible text views. */
    fun describe(activity: Activity): String {
        val out = StringBuilder("activity: ${activity.javaClass.name}\n")
        if (activity is FragmentActivity) {
            fun walk(fragments: List<Fragment>, depth: Int) {
                fragments.forEach {
                    out.append("  ".repeat(depth)).append("fragment: ${it.javaClass.name}${if (it.isVisible) "" else " (hidden)"}\n")
                    if (it.isAdded) walk(it.childFragmentManager.fragments, depth + 1)
                }
            }
            walk(activity.supportFragmentManager.fragments, 1)
        }
        fun texts(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && !view.text.isNullOrBlank()) out.append("  text: ${view.text}\n")
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
        }
        texts(activity.window.decorView)
        return out.toString()
    }
}

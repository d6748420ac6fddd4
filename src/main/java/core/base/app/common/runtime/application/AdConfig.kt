/*
 * Sets up the app's shared state first, then passes each Application call on to the delegate and,
 * except for onCreate, to the manifest-declared start callbacks.
 */
package core.base.app.common.runtime.application

import android.app.Application
import android.content.Context
import app.cache.AppContext
import app.core.di.AppComponentHolder
import app.lifecycle.DefaultAppDelegate
import core.base.app.common.startup.boot.AppCallbacks

// The app base: builds the subclass's nested AppDelegate and hands it the Application's calls.
abstract class AdConfig : Application() {

    lateinit var delegate: DefaultAppDelegate
        private set

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs first, so the component and AppContext are in place before the delegate or the
        // callbacks use them.
        AppComponentHolder.init(this)
        AppContext.application = this
        // The concrete Application class needs a nested class AppDelegate with a public
        // constructor taking an Application. For App, it loads App$AppDelegate; if that class is
        // missing, start-up throws.
        delegate = Class.forName(javaClass.name + "\$AppDelegate")
            .getConstructor(Application::class.java).newInstance(this) as DefaultAppDelegate
        delegate.onAttachBaseContext(base)
        AppCallbacks.attachBaseContext(this, base)
    }

    override fun onCreate() {
        super.onCreate()
        // Only the delegate hears onCreate here; initialize is what hands the callbacks their
        // onCreate.
        delegate.onCreate()
    }

    override fun onTerminate() {
        super.onTerminate()
        delegate.onTerminate()
        AppCallbacks.forEach { it.onTerminate(this) }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        delegate.onLowMemory()
        AppCallbacks.forEach { it.onLowMemory(this) }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        delegate.onTrimMemory(level)
        AppCallbacks.forEach { it.onTrimMemory(this, level) }
    }
}

/*
 * Subclasses supply a module provider and a display config; each is built on first read and then
 * reused. The lifecycle hooks default to doing nothing.
 */
package app.lifecycle

import android.app.Application
import android.content.Context
import app.version.provider.DisplayConfig
import core.framework.support.config.module.ModuleProvider

// The Application's delegate: the app base hands it its lifecycle calls.
abstract class DefaultAppDelegate(val application: Application) {

    /**
     * Lazy, so createModuleProvider runs at most once and not before first use.
     */
    val moduleProvider: ModuleProvider by lazy { createModuleProvider() }
    val displayConfig: DisplayConfig by lazy { createDisplayConfig() }

    open fun onAttachBaseContext(base: Context) {}
    open fun onCreate() {}
    open fun onTerminate() {}
    open fun onLowMemory() {}
    open fun onTrimMemory(level: Int) {}

    abstract fun createModuleProvider(): ModuleProvider
    abstract fun createDisplayConfig(): DisplayConfig
}

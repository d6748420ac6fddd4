/*
 * Application entry point: onCreate runs the shared startup with the config from createInitConfig,
 * and AppDelegate supplies the hooks that startup calls. The delegate installs the crash handler
 * when the base context is attached. On create it registers activity callbacks and runs a config
 * task that sets up the ad request builder. The display config names the launch activity through
 * LaunchClassCallable, which looks it up by reflection. The companion init runs one StringDecoder
 * call when the class loads.
 */
package com.mc.cpyr.camera

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import core.base.app.common.runtime.application.ActivityLifecycleAdapter
import core.base.app.common.runtime.application.AdConfig
import core.base.app.common.runtime.task.BaseTask
import core.base.app.common.startup.boot.createInitConfig
import core.base.app.common.startup.boot.initialize
import app.version.provider.DefaultConfigSupplier
import app.version.provider.DisplayConfig
import app.version.provider.PreferencesStore
import app.version.provider.Size2
import core.framework.support.config.module.ModuleProvider
import app.cache.mapping.DebugFlagManager
import app.lifecycle.DefaultAppDelegate
import core.modules.provider.defaults.DefaultModuleProvider
import app.helper2.CrashHandler
import ad.splash.loader.RequestBuilder
import core.service.network.request.logging.AdLogger
import core.text.cipher.bytes.decoder.StringCipher
import java.util.concurrent.Callable
import net.gandroidkuj.ujbctseasy.R
import util.strings.StringDecoder

class App : AdConfig() {

    override fun onCreate() {
        // Calling super first lets the base class finish its setup before initialize runs.
        super.onCreate()

        initialize(createInitConfig())
    }

    class AppDelegate(app: Application) : DefaultAppDelegate(app) {
        /**
         * Built once with the delegate and run synchronously in onCreate.
         */
        val initTask: Runnable = ConfigInitTask()

        override fun onCreate() {
            super.onCreate()

            application.registerActivityLifecycleCallbacks(LifecycleCallbacks())
            initTask.run()
        }

        override fun onAttachBaseContext(base: Context) {
            super.onAttachBaseContext(base)

            // Installed at attach time, ahead of onCreate, so it is already in place during the
            // later startup work.
            CrashHandler.install()
        }

        override fun createModuleProvider(): ModuleProvider {
            return DefaultModuleProvider()
        }

        override fun createDisplayConfig(): DisplayConfig {
            // Arguments are positional, so keep their order when editing.
            return DisplayConfig(
                false,
                Size2(R.drawable.x33, R.drawable.k45),
                LaunchClassCallable, DefaultConfigSupplier, false, false,
                PreferencesStore(application)
            )
        }

        object LaunchClassCallable : Callable<Class<*>> {
            override fun call(): Class<*> {
                // Class.forName throws ClassNotFoundException if the class is absent at run time,
                // so renaming or stripping it breaks this lookup.
                return Class.forName("app.main2.MainActivity") // h3-a local: MainActivity::class.java once app/main2 is in
            }
        }

        inner class LifecycleCallbacks : ActivityLifecycleAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }
        }

        class ConfigInitTask : BaseTask() {
            override fun execute() {
                // run scopes the singleton, so cacheEnabled, excludeKey and putDuration all act on
                // that instance.
                RequestBuilder.getInstance().run {
                    val isDebug = DebugFlagManager.checkDebugFlag()
                    // The root logger's debug output follows the debug flag each time the task
                    // runs.
                    AdLogger.getRootLogger().isDebugEnabled = isDebug

                    cacheEnabled = true
                    // Each key name is decoded at run time from bytes plus a number that differs
                    // per call, so keep each pair together.
                    excludeKey(StringDecoder.decode(byteArrayOf(), 135))
                    excludeKey(StringDecoder.decode(byteArrayOf(), 119))
                    excludeKey(StringDecoder.decode(byteArrayOf(), 246))
                    excludeKey(StringCipher.decode(byteArrayOf(), 123))

                    // Two decoded keys get durations of 10000 and -1; RequestBuilder decides how
                    // each is used.
                    putDuration(StringDecoder.decode(byteArrayOf(), 71), 10000)
                    putDuration(StringDecoder.decode(byteArrayOf(), 118), -1)
                }
            }
        }
    }

    companion object {
        init {
            // Runs once when the class loads, before any instance exists; the result is discarded.
            StringDecoder.decode(byteArrayOf(), 13)
        }
    }
}

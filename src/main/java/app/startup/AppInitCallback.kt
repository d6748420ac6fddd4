/*
 * Sets up an ad SDK when the application starts. attachBaseContext builds an SdkConfig from the
 * InitConfig options, then starts SdkManager.Holder.manager on an IO coroutine. That coroutine
 * registers the app receiver depending on the build variant and a stored value, marks
 * InitState.started, and starts the StartupService found through ServiceRouter. onCreate returns
 * early when AdConfig reports its state as blocked. Otherwise it attaches the shared
 * LifecycleTracker and schedules AdConfigHolder when TrackerSettings.enabled is set, then records
 * a first-seen timestamp under serviceKey.
 */
package app.startup

import android.app.Application
import android.content.Context
import app.feature.ad.ResultCallbacks
import app.feature.ad.init.InitState
import app.feature.ad.init.SdkInitCallback
import app.feature.ad.log.AppLog
import app.feature.ad.service.StartupService
import app.cache.mapping.DebugFlagManager
import app.cache.mapping.EventDispatcher
import app.framework.core.env.build.BuildVariant
import app.framework.core.service.ServiceRouter
import app.framework.core.service.init.InitConfig
import app.info.model.device.impl.AppInfo
import app.module.common.base.config.ad.AdConfig
import app.module.common.base.config.log.EventLogger
import app.module.common.base.storage.kv.KeyValueStore
import app.module.common.base.storage.kv.SettingsStore
import app.sdk.core.manager.SdkConfig
import app.sdk.core.manager.SdkManager
import app.cache.mapping.AppProxy
import com.dn.vi.app.base.app.callback.IAppCallback
import kotlinx.coroutines.launch
import lib.strings.StringDecoder
import monitor.app.state.lifecycle.LifecycleTracker
import monitor.app.state.settings.TrackerSettings
import monitor.app.state.task.AdConfigHolder
import monitor.app.state.task.FrameViewHolder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

/**
 * Application startup entrance.
 */
class AppInitCallback : IAppCallback {

    /**
     * Resolved on first use, which happens inside the IO coroutine, so EventLogger.getService is
     * not called during construction.
     */
    private val serviceLazy = lazy { EventLogger.getService(AppProxy.decode(byteArrayOf(), 242)) }

    companion object {
        @JvmField
        val initCounter = 0

        /**
         * Runs once when the class is first initialized, and its result is discarded.
         */
        init {
            AppProxy.decode(byteArrayOf(), 89)
        }
    }

    override fun onCreate(application: Application) {
        // A blocked state skips the rest of onCreate, including the tracker setup and the
        // timestamp write.
        if (AdConfig.isBlocked(AdConfig.getState())) return
        val manager = SdkManager.Holder.manager
        if (TrackerSettings.enabled) {
            val tracker = LifecycleTracker.Holder.instance
            // Register the tracker with the application only once
            if (!tracker.registered.getAndSet(true)) {
                application.registerActivityLifecycleCallbacks(tracker)
                application.registerComponentCallbacks(tracker)
            }
            // This is outside the registration guard, so each onCreate call adds another
            // FrameViewHolder listener.
            tracker.listeners.add(FrameViewHolder(manager))
        }
        if (TrackerSettings.enabled) {
            // Posts AdConfigHolder to run 1000 ms later on the manager's handler.
            manager.handler.postDelayed(AdConfigHolder(manager), 1000L)
        }

        // Save the current time once no value is stored yet
        SettingsStore.getDefault().getLong(serviceKey, 0L).subscribeBy(
            onSuccess = { value: Long ->
                if (value <= 0L) {
                    // Reached only when the stored value is not positive, so a default 0 or a
                    // negative value counts as no timestamp.
                    EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 114))
                    // The write result is ignored, and serviceKey is rebuilt for this call.
                    SettingsStore.getDefault().putLong(
                            serviceKey,
                            System.currentTimeMillis()
                        ).subscribeBy(onSuccess = ResultCallbacks.ignore)
                }
            }
        )
    }

    /**
     * This is a getter, not a stored field, so every access calls SettingsStore.buildKey again
     * with three decoded parts.
     */
    val serviceKey: String
        get() = SettingsStore.buildKey(
            StringDecoder.decode(byteArrayOf(), 141),
            StringDecoder.decode(byteArrayOf(), 251),
            StringDecoder.decode(byteArrayOf(), 68)
        )

    override fun attachBaseContext(application: Application, context: Context) {
        AppProxy.decode(byteArrayOf(), 144)
        val initConfig = InitConfig.getInstance()
        val builder = SdkConfig.Builder()
        builder.debuggable = DebugFlagManager.checkDebugFlag()
        builder.cacheProxy = true
        val options = initConfig.options
        // Without options, cooling and logging both stay off.
        builder.enableCooling = options?.enableCooling ?: false
        builder.localConfig = true
        builder.cacheTimeOut = 3000L
        builder.enableLogging = options?.enableLogging ?: false
        builder.appInfo = AppInfo(application)
        builder.disableNativeInit = true
        val config = SdkConfig(builder)
        // If the options, the provider or its result is null, defaultChannel is used.
        val channel = initConfig.options?.channelProvider?.call() ?: initConfig.defaultChannel
        // attachBaseContext returns before SDK init finishes, so onCreate may run while this block
        // is still in progress.
        GlobalScope.launch(Dispatchers.IO) {
            AppProxy.decode(byteArrayOf(), 117)
            SdkManager.Holder.manager.init(application, config, SdkInitCallback(), channel)
            // In the matching variant, the receiver is registered only when the stored long
            // exceeds 1000, and an absent key reads as 0. Every other variant registers it
            // unconditionally.
            if (StringDecoder.decode(byteArrayOf(), 204) == BuildVariant.getName()) {
                serviceLazy.value.log(StringDecoder.decode(byteArrayOf(), 243))
                if (KeyValueStore.instance.getLong(StringDecoder.decode(byteArrayOf(), 153), 0L) > 1000L) {
                    SdkManager.Holder.manager.registerAppReceiver()
                    serviceLazy.value.log(StringDecoder.decode(byteArrayOf(), 41))
                }
            } else {
                serviceLazy.value.log(AppProxy.decode(byteArrayOf(), 147))
                SdkManager.Holder.manager.registerAppReceiver()
            }
            // If the flag is already true, it is left unchanged.
            InitState.started.compareAndSet(false, true)
            // A null or wrong-typed lookup result throws during the cast, and that exception is
            // logged instead of ending the coroutine.
            try {
                (ServiceRouter.instance.find(AppProxy.decode(byteArrayOf(), 82)) as StartupService).start()
            } catch (e: Exception) {
                val tag = StringDecoder.decode(byteArrayOf(), 15)
                // A null message logs as the tag followed by a space.
                val message = e.message ?: ""
                AppLog.logger.error("$tag $message")
            }
        }
    }

    override fun getPriority(): Int = 100

    override fun onLowMemory(application: Application) {
        // Nothing to do.
    }

    fun onAppForeground(application: Application) {
        // Nothing to do.
    }

    override fun isMainProcessOnly(): Boolean = true

    override fun onTrimMemory(application: Application, level: Int) {
        // Nothing to do.
    }
}

package app.cache.mapping

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import androidx.lifecycle.LiveData
import app.cache.AppContext
import app.module.common.base.config.ad.AdConfig
import app.bootstrap.AppBootstrap
import app.log.EventLogger
import app.sdk.core.component.AppComponent
import com.tz.gg.appproxy.AppCfgState
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app's identity in its requests: ids, key and version from the app's component, OS and model from
 * the phone; whether it is on, and whether ads are on. [decode] is a hidden-string helper (returns the bytes as text).
 */
object AppProxy {
    @JvmStatic
    fun decode(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)

    // The SDK config's switch, token, disabled flag and state, for the keep-alive workers.
    @JvmStatic
    var enabled = true

    @JvmField
    var sdkToken: String? = null

    @JvmStatic
    fun token(): String? = sdkToken

    @JvmField
    val disabled = AtomicBoolean()

    private val cfgState by lazy { AppCfgState(appComponent.getRouter()) }

    @JvmStatic
    fun cfgState(): AppCfgState = cfgState

    @JvmStatic
    fun adLogger() = EventLogger.create(AppProxy::class.java.name)

    val appComponent: AppComponent get() = AppBootstrap.placeholder.value.secondary.value

    val appId: String get() = appComponent.appId
    val appKey: String get() = appComponent.appKey
    val channel: String get() = appComponent.channel
    val version: String get() = appComponent.appVersion
    val deviceId: String get() = appComponent.deviceId
    val osVersion: String get() = Build.VERSION.RELEASE
    val model: String get() = Build.MODEL

    /** On once AppBootstrap has made the app's component. */
    val isProxyEnabled: Boolean get() = AppBootstrap.placeholder.isInitialized()

    /** Whether the phone is online: told to its observers at once, then at each change of the default network. */
    val observers: LiveData<Boolean> by lazy { NetworkState(AppContext.application) }

    private class NetworkState(context: Context, manager: ConnectivityManager = context.getSystemService(ConnectivityManager::class.java)) :
        LiveData<Boolean>(manager.activeNetworkInfo?.isConnected == true) {
        init {
            manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) = postValue(true)
                override fun onLost(network: Network) = postValue(false)
            })
        }
    }

    /**
     * The idiom page calls `AppProxy.instance.prepare()` and `start()` when it loads; no file holds them or tells
     * what they do, so they do nothing.
     */
    val instance: AppProxy get() = this

    fun prepare() {}

    fun start() {}

    /** Ads are on unless the ad state blocks them. */
    fun isAdEnabled(): Boolean = !AdConfig.isBlocked(AdConfig.getState())

    /** The app's mode, which the editor's "use" button compares with its own (hidden); no file sets one: none. */
    fun currentMode(): String = ""

    /** The phone's IMEI for the risk SDK: apps may not read it (Android 10 on), so none. */
    fun getImei(): String = ""

    /** The risk SDK's result came (`SafeResultCallback`); no file tells what follows it: nothing. */
    fun onSafeResult() {}
}

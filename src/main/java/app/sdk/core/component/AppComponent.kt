/*
 * Declares the values the host app supplies to the SDK part (identifiers, keys, version and init
 * status codes) and the calls the SDK part makes: start, release, log level, activity lifecycle
 * events, the router and the login status.
 */
package app.sdk.core.component

import android.app.Activity
import android.content.Context
import app.base.common.core.data.state.StateHolder
import app.component.FeatureGate

/** What the app tells the SDK part about itself, and the calls the SDK part makes back. */
interface AppComponent {
    val appId: String
    val appName: String
    val channel: String
    val projectId: String
    val deviceId: String
    val userId: String
    val oaid: String
    val appKey: String
    val lsn: String
    val appSecret: String
    val appVersion: String
    val packageName: String
    val accessToken: String
    val activationStatusCode: Int
    val initErrorCode: Int
    val initRetryCount: Int
    val initPriority: Int

    /**
     * setOaid is the only setter here; every property above is read-only through this interface.
     */
    fun setOaid(oaid: String)
    fun startSdk()
    fun release()
    fun setLogLevel(level: Int)
    fun onActivityCreated(activity: Activity)
    fun onActivityResumed(activity: Activity)
    fun onActivityPaused(activity: Activity)
    fun getRouter(): FeatureGate
    fun getLoginStatus(): StateHolder<Boolean>
    fun init(context: Context)
}

/*
 * Declares the central app contract: besides the four CodeProvider codes, it exposes a
 * FeatureGate, the login state, app and device identifiers, user credentials, and hooks for setup,
 * SDK start, release and activity lifecycle. Only the interface is defined here, so no call order
 * is enforced by this code.
 */
package app.component

import android.app.Activity
import android.content.Context
import app.base.common.core.data.state.StateHolder

interface AppComponent : CodeProvider {
    fun getRouter(): FeatureGate

    fun getLoginStatus(): StateHolder<Boolean>

    fun getLsn(): String?

    fun getPackageName(): String?

    fun getProjectId(): String?

    fun getAppId(): String?

    fun getAppSecret(): String?

    fun getAppKey(): String?

    fun getAppName(): String?

    fun getAppVersion(): String?

    fun getDeviceId(): String?

    fun getChannel(): String?

    fun getOaid(): String?

    fun setOaid(oaid: String?)

    fun setLogLevel(level: Int)

    fun startSdk()

    fun getUserId(): String?

    fun getAccessToken(): String?

    fun init(context: Context?)

    fun release()

    fun onActivityCreated(activity: Activity)

    fun onActivityPaused(activity: Activity)

    fun onActivityResumed(activity: Activity)
}

package app.cache.mapping

import android.os.Build
import android.provider.Settings
import core.base.app.common.runtime.application.baseAppComponent

/**
 * The app's identity in its requests: version, device and OS from the phone. The app id, channel, key,
 * user and secret come from the app's component (app/bootstrap), not in the build yet: empty until then.
 * [decode] is a hidden-string helper (returns the bytes as text).
 */
object AppProxy {
    @JvmStatic
    fun decode(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)

    private val context get() = baseAppComponent.context

    val appId: String get() = appComponent.getAppId()
    val appKey: String get() = appComponent.getAppKey()
    val channel: String get() = appComponent.getChannel()
    val version: String get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    val deviceId: String get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    val osVersion: String get() = Build.VERSION.RELEASE
    val model: String get() = Build.MODEL

    object appComponent {
        fun getAppId() = ""
        fun getAppKey() = ""
        fun getChannel() = ""
        fun getUserId() = ""
        fun getAppSecret() = ""
    }
}

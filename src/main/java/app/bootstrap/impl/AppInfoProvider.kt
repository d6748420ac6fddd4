/*
 * Supplies the host app's identity and configuration values through the AppComponent interface.
 * Each identifier getter looks its value up again on every read instead of caching it, using the
 * context of AppComponentHolder.baseAppComponent. That lookup goes to BindingConfig for the IDs,
 * keys and channel, and to the PackageManager for the app name and version. The lifecycle, logging
 * and SDK hooks do nothing, and init only posts a Resource to the shared RequestBuilder queue.
 * Login status is a StateHolder that starts at false, and the router is a gate that reports every
 * flag as off.
 */
package app.bootstrap.impl

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.sdk.core.component.AppComponent
import app.component.FeatureGate
import app.media.model.Resource
import ad.splash.loader.RequestBuilder
import support.text.StringDecoder
import app.base.common.core.data.state.StateHolder
import app.base.common.core.data.config.BindingConfig
import app.core.di.AppComponentHolder
import app.common.crypto.text.codec.ByteStringCodec

/**
 * [AppComponent] whose identifiers come from [BindingConfig] and the host package info.
 */
class AppInfoProvider : AppComponent {

    /**
     * Returned by getLoginStatus; starts at false and nothing in this class ever changes it.
     */
    private val enabledState = StateHolder(false)
    private val flags = DisabledFeatureSet()

    override val appId: String get() {
        val ctx = AppComponentHolder.baseAppComponent
        return BindingConfig.getString(ctx.context, StringDecoder.decode(byteArrayOf(), 29), "")
    }

    /**
     * appName stays empty unless both the package lookup and the label load succeed; a
     * NameNotFoundException is printed and swallowed.
     */
    override val appName: String get() {
        val ctx = AppComponentHolder.baseAppComponent.context
        val packageName = ctx.packageName
        var appName = ""
        try {
            val packageInfo = ctx.packageManager.getPackageInfo(packageName, 0)
            try {
                appName = packageInfo.applicationInfo.loadLabel(ctx.packageManager).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return appName
    }

    /**
     * Unlike the other BindingConfig reads, this one passes a decoded string instead of an empty
     * one as the last argument.
     */
    override val channel: String get() {
        val ctx = AppComponentHolder.baseAppComponent
        return BindingConfig.getString(
            ctx.context,
            ByteStringCodec.decode(byteArrayOf(), 13),
            ByteStringCodec.decode(byteArrayOf(), 120)
        )
    }

    override val projectId: String get() {
        val ctx = AppComponentHolder.baseAppComponent
        return BindingConfig.getString(ctx.context, StringDecoder.decode(byteArrayOf(), 56), "")
    }

    override val deviceId: String get() = ByteStringCodec.decode(byteArrayOf(), 245)

    override val userId: String = ""
    override val oaid: String = ""
    override fun setOaid(oaid: String) {}

    override val appKey: String get() {
        val ctx = AppComponentHolder.baseAppComponent
        return BindingConfig.getString(ctx.context, ByteStringCodec.decode(byteArrayOf(), 205), "")
    }

    override val lsn: String get() = StringDecoder.decode(byteArrayOf(), 23)

    override val appSecret: String = ""

    /**
     * Falls back to an empty string when getPackageInfo throws NameNotFoundException for the
     * current package.
     */
    override val appVersion: String get() {
        val context = AppComponentHolder.baseAppComponent.context
        val packageName = context.packageName
        var versionName = ""
        try {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName

    }

    override val packageName: String
        get() {
            return AppComponentHolder.baseAppComponent.context.packageName
        }

    /**
     * Fixed values 1 to 4; nothing in this class reads them.
     */
    override val activationStatusCode: Int = 1
    override val initErrorCode: Int = 2
    override val initRetryCount: Int = 3
    override val initPriority: Int = 4

    override fun startSdk() {}
    override fun release() {}
    override fun setLogLevel(level: Int) {}

    override fun onActivityCreated(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}

    override fun getRouter(): FeatureGate = flags
    override fun getLoginStatus(): StateHolder<Boolean> = enabledState
    /**
     * Shares lsn's getter, so both return the same decoded value, recomputed on each read.
     */
    override val accessToken: String get() = lsn

    /**
     * The context argument is unused; each call replaces the queue's value with a new Resource
     * built from 1 and a decoded string.
     */
    override fun init(context: Context) {
        RequestBuilder.getInstance().requestQueue.value = Resource(1, StringDecoder.decode(byteArrayOf(), 2))
    }
}

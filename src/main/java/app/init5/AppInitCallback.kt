/*
 * Registers an ad-request filter at application start unless the ad config flag is blocked. The
 * callback runs synchronously with priority 10, and its other lifecycle hooks do nothing. The
 * filter returns true only when the proxy is enabled, the component reports ads enabled, and a
 * decoded session config key is absent, empty, unparsable or zero. Each decision is logged with
 * the spec name.
 */
package app.init5

import android.app.Application
import android.content.Context

import com.dn.vi.app.base.app.callback.IAppCallback

import ad.splash.loader.RequestBuilder
import ad.status.AdSpec
import app.ad.net.SessionManager
import app.cache.mapping.AppProxy
import app.media.model.Transform

import app.strings.StringDecoder

import app.strings.bytes.ByteStringDecoder

import app.base.log.EventLogger
import app.module.common.base.config.ad.AdConfig.getState as getFlag
import app.module.common.base.config.ad.AdConfig.isBlocked

class AppInitCallback : IAppCallback {

    override fun getPriority(): Int {
        return 10
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun onLowMemory(application: Application) {

    }

    override fun onCreate(application: Application) {
        // If the flag is blocked, the filter is never added.
        if (isBlocked(getFlag())) return
        RequestBuilder.getInstance().addFilter(ConfigFlagMapper)
    }

    override fun attachBaseContext(application: Application, context: Context) {

    }

    override fun onTrimMemory(application: Application, type: Int) {

    }

    override fun onTerminate(application: Application) {

    }

    private object ConfigFlagMapper : Transform<AdSpec, Boolean> {

        override fun apply(adSpec: AdSpec): Boolean {

            val componentConfig = AppProxy
            val proxyEnabled = AppProxy.isProxyEnabled

            // Because && short-circuits, isAdEnabled is only consulted when the proxy is enabled.
            var showAd = proxyEnabled && componentConfig.isAdEnabled()
            if (showAd) {
                // 配置中该开关的值非0时不展示广告
                val key = ByteStringDecoder.decode(byteArrayOf(), 157)
                val configs = SessionManager.values
                var switchValue = 0
                val value = configs?.get(key)
                // Example: "2" gives switchValue 2 and hides the ad, while "abc" fails toInt,
                // falls back to 0 and shows it.
                if (!value.isNullOrEmpty()) {
                    switchValue = try {
                        value.toInt()
                    } catch (e: Exception) {
                        0
                    }
                }
                showAd = switchValue == 0
            }


            EventLogger.log(
                StringDecoder.decode(byteArrayOf(), 95) + showAd +
                    ByteStringDecoder.decode(byteArrayOf(), 78) + adSpec.name +
                    ByteStringDecoder.decode(byteArrayOf(), 127) + componentConfig.isAdEnabled()
            )
            return showAd
        }
    }
}

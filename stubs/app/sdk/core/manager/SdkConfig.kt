// Stand-in for the ad SDK's settings (the SDK is not served): what the app hands to SdkManager.init.
package app.sdk.core.manager

import app.info.model.device.impl.AppInfo

class SdkConfig(val builder: Builder) {
    class Builder {
        var debuggable = false
        var cacheProxy = false
        var enableCooling = false
        var localConfig = false
        var cacheTimeOut = 0L
        var enableLogging = false
        var appInfo: AppInfo? = null
        var disableNativeInit = false
    }
}

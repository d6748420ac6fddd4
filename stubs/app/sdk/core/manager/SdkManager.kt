// Stand-in for the ad SDK's manager (the SDK is not served): keeps the settings, reports its start as the SDK
// would, with no network.
package app.sdk.core.manager

import android.app.Application
import android.os.Handler
import android.os.Looper

class SdkManager private constructor() {
    val handler = Handler(Looper.getMainLooper())
    var config: SdkConfig? = null
    var channel: String? = null
    var appForeground = false
    var receiverRegistered = false

    interface InitCallback {
        fun onInitResult(success: Boolean)
    }

    fun init(application: Application, config: SdkConfig, callback: InitCallback, channel: String?) {
        this.config = config
        this.channel = channel
        handler.post { callback.onInitResult(true) }
    }

    fun registerAppReceiver() {
        receiverRegistered = true
    }

    object Holder {
        val manager = SdkManager()
    }
}

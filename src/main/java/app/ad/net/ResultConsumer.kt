/*
 * Side effect for each mapped config. It casts the value, logs its params when the debug flag is
 * set, and reports it through AdCoreProvider, subscribing to the report with a completion
 * callback.
 */
package app.ad.net

import app.cache.mapping.DebugFlagManager
import app.common.util.text.codec.ByteStringCodec
import app.sdk.ads.core.remote.config.api.AdCoreProvider
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.subscribeBy

object ResultConsumer : Consumer<Any> {
    override fun accept(value: Any) {
        // Throws ClassCastException if the upstream value is not OnlineConfigData.
        val configData = value as OnlineConfigData

        if (DebugFlagManager.checkDebugFlag()) {
            val event = SessionManager.createSession()
            event.log(configData.params.toString())
        }

        val reportKey = ByteStringCodec.decode(byteArrayOf(), 237)
        val adCoreEnabled = AdCoreProvider.instance().report(reportKey, configData)
        adCoreEnabled.subscribeBy(onComplete = ReportCompleteCallback)
    }
}

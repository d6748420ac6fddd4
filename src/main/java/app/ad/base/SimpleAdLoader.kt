/*
 * Concrete loader that hands itself to the shared load manager and passes statuses to a
 * caller-supplied consumer. startLoad arms the timer with the request's timeout and then queues
 * the load. release stops the timer, removes the request from the manager and releases the ad's
 * parameters from HighlightHost. The logStatus override turns LOAD_SUCCESS and LOAD_FAILED into
 * one outcome: success when an ad is attached or a pooled entry for the spec can be attached,
 * otherwise ERROR. Other statuses pass through unchanged.
 */
package app.ad.base

import ad.logging.NativeAdWrapper
import ad.splash.loader.SplashAdConfig
import ad.status.AdRequest
import ad.status.AdSpec
import app.ad.sdk.core.load.manager.AdLoader as AdLoadManager
import app.ad.pool.AdPool
import app.media.model.BiConsumer
import app.sdk.vimedia.nativead.HighlightHost
import app.text.StringCipher
import app.text.StringDecoder
import app.text.TextBuilders
import com.vellafen.apiimpl.ad.entity.AdStatus

class SimpleAdLoader(
    override val slot: AdRequest,
    override val config: AdSpec,
    private val statusConsumer: BiConsumer<AdStatus, String>
) : BaseAdLoader(slot, config) {

    private val logTag2 = TextBuilders.appendAndBuild(
        StringBuilder().append(StringCipher.decode(byteArrayOf(), 39)), config.name, ']'
    )

    /**
     * The base release runs first, so the timer stop and ad destroy happen before the request is
     * removed and the parameters are released.
     */
    override fun release() {
        super.release()
        cancelTimer()
        AdLoadManager.instance.removeRequest(this)
        adInfo?.let { info ->
            HighlightHost.getInstance().releaseAd(info.adParam)
        }
    }

    /**
     * The timer starts before the load is queued, so the whole manager load counts against
     * slot.timeoutMillis.
     */
    override fun startLoad() {
        startTimer(slot.timeoutMillis)
        AdLoadManager.instance.load(this)
    }

    override val width: Int
        get() = slot.priority

    override val height: Int
        get() = slot.flags

    override fun attachAd(ad: NativeAdWrapper?) {
        super.attachAd(ad)
        // Locks the attached ad's parameters with lockStatus 1, the same marking logStatus gives a
        // pooled ad.
        ad!!.adParam.lockStatus = 1
    }

    override fun logStatus(status: AdStatus, msg: String) {
        SplashAdConfig.log(
            logTag2,
            TextBuilders.buildWithDecodedSeparator(
                byteArrayOf(), 31,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 36)).append(status),
                msg
            )
        )
        when (status) {
            AdStatus.LOAD_SUCCESS, AdStatus.LOAD_FAILED -> {
                // Stays empty unless a LOAD_SUCCESS arrives with neither an attached nor a pooled
                // ad.
                var msgNew = ""
                // Without an attached ad, fall back to the best pooled one
                val isOK = if (adInfo != null) {
                    true
                } else {
                    val adSourceInfo = AdPool.getInstance().findBestEntry(config)
                    if (adSourceInfo != null) {
                        // Calls the base attachAd directly, so this path sets lockStatus itself on
                        // the next line.
                        super.attachAd(adSourceInfo)
                        adSourceInfo.adParam.lockStatus = 1
                        true
                    } else {
                        // A LOAD_FAILED with no ad becomes ERROR with an empty message, and the
                        // incoming msg is dropped.
                        if (status != AdStatus.LOAD_FAILED) {
                            msgNew = TextBuilders.buildWithDecodedSuffix(
                                byteArrayOf(), 61,
                                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 100))
                                    .append(config.name)
                            )
                        }
                        false
                    }
                }
                SplashAdConfig.log(
                    logTag2,
                    TextBuilders.buildWithDecodedSeparator(
                        byteArrayOf(), 4,
                        StringBuilder().append(StringCipher.decode(byteArrayOf(), 136)).append(isOK),
                        msgNew
                    )
                )

                // For example, a LOAD_FAILED while an ad is attached reaches the consumer as
                // LOAD_SUCCESS.
                if (isOK) {
                    statusConsumer.accept(AdStatus.LOAD_SUCCESS, msgNew)
                } else {
                    statusConsumer.accept(AdStatus.ERROR, msgNew)
                }
            }
            else -> {
                statusConsumer.accept(status, msg)
            }
        }
    }
}

/*
 * Provides shared loader behaviour on top of AdEventReporter, which supplies the timer and
 * dispatchStatus. attachAd stores the ad, stops the timer and moves data between the ad's
 * parameters and the request. Both notifyStatus and a timeout go through dispatchStatus, a timeout
 * always as ERROR. release stops the timer and destroys any held ad.
 */
package app.ad.base

import ad.config.helper.toAdSource
import ad.logging.NativeAdWrapper
import ad.manager.callback.timeout.AdEventReporter
import ad.splash.loader.SplashAdConfig
import ad.status.AdRequest
import ad.status.AdSpec
import app.text.StringDecoder
import app.text.TextBuilders
import com.vellafen.apiimpl.ad.entity.AdStatus

abstract class BaseAdLoader(
    open val slot: AdRequest,
    open val config: AdSpec,
) : AdEventReporter(config.name), AdLoader {

    /**
     * Null until an ad is attached; each attachAd call replaces it, even with null.
     */
    var adInfo: NativeAdWrapper? = null

    open fun release() {
        cancelTimer()
        adInfo?.destroy()
    }

    override val adConfig: AdSpec
        get() = config

    override fun attachAd(ad: NativeAdWrapper?) {
        SplashAdConfig.log(
            StringDecoder.decode(byteArrayOf(), 110),
            StringDecoder.decode(byteArrayOf(), 117) + ad?.adId
        )
        adInfo = ad
        // The timer is cancelled only for a non-null ad, so attaching null clears adInfo but
        // leaves the timeout running.
        adInfo?.let { info ->
            cancelTimer()
            // Copy the attached ad's source, ecpm and extras onto the request
            info.adParam?.let {
                slot.source = it.platformName.toAdSource()
                slot.indent = it.ecpm
                // Extras go the other way: each request extra is written into the ad's parameters
                // through setExtraInfo.
                slot.extras?.forEach { entry ->
                    it.setExtraInfo(entry.key, entry.value)
                }
            }
        }
    }

    /**
     * Logs the time elapsed since creation, then reports ERROR through the same path as
     * notifyStatus.
     */
    override fun onTimeout() {
        super.onTimeout()
        val msg = StringDecoder.decode(byteArrayOf(), 72)
        SplashAdConfig.log(
            logTag,
            TextBuilders.buildWithDecodedSuffix(
                byteArrayOf(), 112,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 40))
                    .append(elapsedSinceCreate())
            )
        )
        dispatchStatus(AdStatus.ERROR, msg)
    }

    override fun notifyStatus(status: AdStatus, msg: String) {
        dispatchStatus(status, msg)
    }

}

/*
 * Turns ad events into AdStatus values for a caller's callback. showAd builds a listener whose
 * every event writes a debug log and then forwards one matching status. In restricted mode it
 * opens no dialog and fires reward then close. Otherwise it shows an AdDialogFragment under a
 * generated tag. loadAd hands the load to SplashAdLoader and passes back only the status of each
 * result.
 */
package app.ad.interstitial

import android.view.ViewGroup
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.random.Random
import app.cache.mapping.EventDispatcher
import app.cache.mapping.AppConfig
import app.media.model.ValueConsumer
import ad.splash.loader.SplashAdLoader
import app.banner.host.ViewGroupBannerHostFactory
import app.ad.model.AdStatusResult
import ad.status.AdRequest
import app.banner.render.BannerRenderer
import ad.splash.loader.RequestBuilder
import app.ad.core.view.dialog.AdDialogFragment
import app.security.text.codec.impl.TextDecoder
import app.log.EventLogger
import support.live.AdHost
import shared.ad.render.DefaultAdRenderer as DefaultBannerRenderer
import androidx.fragment.app.FragmentManager
import platform.strings.StringDecoder

object AdHelper {

    /**
     * The callback can run several times for one ad, once per event. In restricted mode it runs
     * twice, synchronously, before showAd returns.
     */
    fun showAd(
        key: String,
        fragmentManager: FragmentManager,
        callback: (AdStatus) -> Unit
    ) {
        // onError adds errMsg only to the log line. The caller gets just AdStatus.ERROR, with no
        // message.
        val adCallback = object : AdCallbackDefault() {
            override fun onShow() {
                EventLogger.create(TextDecoder.decode(byteArrayOf(), 195))
                    .debug(TextDecoder.decode(byteArrayOf(), 174))
                callback(AdStatus.SHOW_SUCCESS)
            }

            override fun onReward() {
                EventLogger.create(TextDecoder.decode(byteArrayOf(), 195))
                    .debug(TextDecoder.decode(byteArrayOf(), 166))
                callback(AdStatus.REWARD)
            }

            override fun onDismiss() {
                EventLogger.create(TextDecoder.decode(byteArrayOf(), 195))
                    .debug(StringDecoder.decode(byteArrayOf(), 117))
                callback(AdStatus.AD_DISMISS)
            }

            override fun onClick() {
                EventLogger.create(TextDecoder.decode(byteArrayOf(), 195))
                    .debug(TextDecoder.decode(byteArrayOf(), 45))
                callback(AdStatus.CLICK)
            }

            override fun onClose() {
                EventLogger.create(TextDecoder.decode(byteArrayOf(), 195))
                    .debug(StringDecoder.decode(byteArrayOf(), 180))
                callback(AdStatus.CLOSE)
            }

            override fun onError(errMsg: String) {
                EventLogger.create(TextDecoder.decode(byteArrayOf(), 195))
                    .debug(TextDecoder.decode(byteArrayOf(), 26) + errMsg)
                callback(AdStatus.ERROR)
            }

            override fun onLoadSuccess() {
                EventLogger.create(TextDecoder.decode(byteArrayOf(), 195))
                    .debug(StringDecoder.decode(byteArrayOf(), 89))
                callback(AdStatus.LOAD_SUCCESS)
            }
        }

        // The mode is read once, so the log call and the later branch always agree.
        val isCheck = AppConfig.isRestrictedMode()
        if(isCheck){
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 46))
        }
        RequestBuilder.getInstance().findSpec(key)?.type
        if (isCheck){
            // No ad is shown: grant the reward and close right away
            adCallback.onReward()
            // Reward fires before close, so the caller sees REWARD and then CLOSE, in that order.
            adCallback.onClose()
        } else {
            val dialog = AdDialogFragment.create(
                AdDialogFragment.Params(
                    key,
                    true,
                    false,
                    true
                ),
                EventHandler<Unit>(adCallback)
            )
            // Tag prefix: each byte is XOR-chained to the one before it
            val tagBytes = ByteArray(16)
            // The loop counts down, so tagBytes[index - 1] still holds its unchanged value when it
            // is read. Byte 0 has no predecessor, so it is handled after the loop.
            for (index in 15 downTo 1) {
                tagBytes[index] = (tagBytes[index].toInt() xor tagBytes[index - 1].toInt()).toByte()
            }
            tagBytes[0] = (87 xor tagBytes[0].toInt()).toByte()
            // The tag is the 16-byte prefix plus a random number from 1 to 100 inclusive. Two
            // dialogs can end up with the same tag.
            dialog.show(
                fragmentManager,
                "${String(tagBytes, Charsets.UTF_8)}${(1..100).random(Random.Default)}"
            )
        }
    }

    /**
     * The container is wrapped by ViewGroupBannerHostFactory. Each call that omits a renderer
     * creates a new DefaultBannerRenderer. The AdRequest payload in each result is dropped.
     */
    fun loadAd(
        key: String,
        adContainer: ViewGroup,
        lifecycleOwner: AdHost,
        renderer: BannerRenderer = DefaultBannerRenderer(),
        callback: (AdStatus) -> Unit
    ) {
        SplashAdLoader.getInstance().loadAdInternal(key, ViewGroupBannerHostFactory.create(adContainer),
            lifecycleOwner, renderer, callback = object : ValueConsumer<AdStatusResult<AdRequest>> {
            override fun accept(value: AdStatusResult<AdRequest>) {
                callback(value.status)
            }
        })
    }

    @JvmField
    var loadCount = 0
}

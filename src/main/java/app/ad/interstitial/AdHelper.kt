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
import app.banner.render.BannerRenderer
import ad.splash.loader.RequestBuilder
import app.ad.dialog.AdDialogFragment
import app.security.text.codec.impl.TextDecoder
import app.support.tools.log.core.logger.AdLogger
import platform.host.AdHost
import platform.render.banner.DefaultBannerRenderer
import platform.screen.manager.FragmentManager
import platform.strings.StringDecoder

object AdHelper {

    fun showAd(
        key: String,
        fragmentManager: FragmentManager,
        callback: (AdStatus) -> Unit
    ) {
        val adCallback = object : AdCallbackDefault() {
            override fun onShow() {
                AdLogger.withTag(TextDecoder.decode(byteArrayOf(), 195))
                    .debug(TextDecoder.decode(byteArrayOf(), 174))
                callback(AdStatus.NORMAL)
            }

            override fun onReward() {
                AdLogger.withTag(TextDecoder.decode(byteArrayOf(), 195))
                    .debug(TextDecoder.decode(byteArrayOf(), 166))
                callback(AdStatus.REWARD)
            }

            override fun onDismiss() {
                AdLogger.withTag(TextDecoder.decode(byteArrayOf(), 195))
                    .debug(StringDecoder.decode(byteArrayOf(), 117))
                callback(AdStatus.LOAD_END)
            }

            override fun onClick() {
                AdLogger.withTag(TextDecoder.decode(byteArrayOf(), 195))
                    .debug(TextDecoder.decode(byteArrayOf(), 45))
                callback(AdStatus.CLICK)
            }

            override fun onClose() {
                AdLogger.withTag(TextDecoder.decode(byteArrayOf(), 195))
                    .debug(StringDecoder.decode(byteArrayOf(), 180))
                callback(AdStatus.CLOSE)
            }

            override fun onError(errMsg: String) {
                AdLogger.withTag(TextDecoder.decode(byteArrayOf(), 195))
                    .debug(TextDecoder.decode(byteArrayOf(), 26) + errMsg)
                callback(AdStatus.ERROR)
            }

            override fun onLoadSuccess() {
                AdLogger.withTag(TextDecoder.decode(byteArrayOf(), 195))
                    .debug(StringDecoder.decode(byteArrayOf(), 89))
                callback(AdStatus.LOAD_SUCCESS)
            }
        }

        val isCheck = AppConfig.shouldSkipAds()
        if(isCheck){
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 46))
        }
        RequestBuilder.getInstance().lookupHeader(key)?.type
        if (isCheck){
            // No ad is shown: grant the reward and close right away
            adCallback.onReward()
            adCallback.onClose()
        } else {
            val dialog = AdDialogFragment.newInstance(
                AdDialogFragment.Params(
                    key,
                    true,
                    isNeedReward = false,
                    isTest = true
                ),
                EventHandler(adCallback)
            )
            // Tag prefix: each byte is XOR-chained to the one before it
            val tagBytes = byteArrayOf()
            for (index in 15 downTo 1) {
                tagBytes[index] = (tagBytes[index].toInt() xor tagBytes[index - 1].toInt()).toByte()
            }
            tagBytes[0] = (87 xor tagBytes[0].toInt()).toByte()
            dialog.display(
                fragmentManager,
                "${String(tagBytes, Charsets.UTF_8)}${(1..100).random(Random.Default)}"
            )
        }
    }

    fun loadAd(
        key: String,
        adContainer: ViewGroup,
        lifecycleOwner: AdHost,
        renderer: BannerRenderer = DefaultBannerRenderer(),
        callback: (AdStatus) -> Unit
    ) {
        SplashAdLoader.getInstance().loadAdInternal(key, ViewGroupBannerHostFactory.create(adContainer),
            lifecycleOwner, renderer, onResult = object : ValueConsumer<Any?> {
            override fun accept(value: Any?) {
                value as AdStatusResult
                callback(value.status)
            }
        })
    }

    @JvmField
    var loadCount = 0
}

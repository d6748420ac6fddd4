/*
 * Lazily created singleton that holds a RequestConfigurator as its ValueHolder value and forwards
 * each RequestConfigurator call to it. The show and load helpers each build an AdRequest and pass
 * it to createRequest, which wraps the caller's callback in ForwardingConsumer before delegating.
 * With no configurator held, addListener and createRequest send an AdStatus.ERROR result to the
 * callback, while hasHeader and setCacheEnabled only log; all four then return false or null.
 * Nothing is queued for a configurator set later.
 */
package ad.splash.loader

import android.app.Activity
import android.view.ViewGroup
import app.media.model.ValueConsumer
import app.banner.host.ActivityBannerHost
import app.banner.host.ViewGroupBannerHost
import app.ad.host.HostContainer
import app.ad.host.OverlayHandler
import app.ad.model.AdStatusResult
import ad.status.AdRequest
import app.banner.render.BannerRenderer
import app.state.ValueHolder
import ad.util.text.codec.StringCodec
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import support.live.AdHost
import common.text.StringDecoder

/**
 * 开屏广告加载器（单例），将调用转发给当前持有的 RequestConfigurator。
 */
class SplashAdLoader private constructor() : ValueHolder<RequestConfigurator>(), RequestConfigurator {

    override fun addListener(
        adId: String,
        callback: ValueConsumer<AdStatusResult<AdRequest>>
    ): Boolean {
        SplashAdConfig.log(StringCodec.decode(byteArrayOf(), 33), StringCodec.decode(byteArrayOf(), 21) + adId)
        // The elvis branch runs only when value is null, because the delegate returns a non-null
        // Boolean; the error result carries a new AdRequest built from adId alone.
        return value?.addListener(adId, callback) ?: run {
            callback.accept(AdStatusResult(AdRequest(adId), AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 59)))
            false
        }
    }

    fun loadSplash(adId: String): Boolean {
        // Registers TrackEventConsumer.INSTANCE as the status listener and returns the
        // configurator's answer, or false when none is held.
        return addListener(adId, TrackEventConsumer.INSTANCE)
    }

    /** Shows the ad of [adId] in [viewGroup] for [activity], drawn by [listener], reporting each status to [iEvent]. */
    fun loadSplash(
        adId: String,
        viewGroup: HostContainer,
        activity: AdHost,
        listener: BannerRenderer,
        iEvent: ValueConsumer<AdStatusResult<AdRequest>>
    ): OverlayHandler? = loadAdInternal(adId, viewGroup, activity, listener, callback = iEvent)

    override fun hasHeader(adId: String): Boolean {
        // Unlike addListener, a missing configurator produces only a log entry and false, with no
        // callback.
        return value?.hasHeader(adId) ?: run {
            SplashAdConfig.log(StringDecoder.decode(byteArrayOf(), 89), StringCodec.decode(byteArrayOf(), 196))
            false
        }
    }

    override fun createRequest(
        request: AdRequest,
        container: HostContainer,
        callback: ValueConsumer<AdStatusResult<AdRequest>>
    ): OverlayHandler? {
        SplashAdConfig.log(StringCodec.decode(byteArrayOf(), 5), StringCodec.decode(byteArrayOf(), 18) + request)
        val configurator = value
        // The error is delivered to the callback before null is returned, so a caller should not
        // expect a handler to follow.
        if (configurator == null) {
            callback.accept(AdStatusResult(request, AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 101)))
            return null
        }
        // The configurator receives the ForwardingConsumer wrapper, not the caller's callback
        // itself.
        return configurator.createRequest(request, container, ForwardingConsumer(callback))
    }

    override fun setCacheEnabled(enabled: Boolean): Boolean {
        // The enabled flag is not stored when no configurator is held, so it must be set again
        // once one is present.
        return value?.setCacheEnabled(enabled) ?: run {
            SplashAdConfig.log(StringDecoder.decode(byteArrayOf(), 243), StringDecoder.decode(byteArrayOf(), 29))
            false
        }
    }

    /**
     * 加载广告并显示到指定容器。
     */
    fun showAd(adId: String, container: ViewGroup, host: AdHost, callback: ValueConsumer<AdStatusResult<AdRequest>>): OverlayHandler? {
        // This path does not assign flags or priority, so they keep whatever AdRequest sets,
        // unlike loadAdInternal.
        return createRequest(AdRequest(adId, host), ViewGroupBannerHost(container), callback)
    }

    /**
     * Activity 容器形式加载广告。
     */
    fun showAdInActivity(adId: String, activity: Activity, host: AdHost, callback: ValueConsumer<AdStatusResult<AdRequest>>): OverlayHandler? {
        return createRequest(AdRequest(adId, host), ActivityBannerHost(activity), callback)
    }

    /**
     * 底层加载方法。
     *
     * @param adId 广告位 ID
     * @param mediaContainer 广告容器
     * @param mediaHost 宿主信息（可为空）
     * @param bannerRenderer 广告视图渲染器（可为空）
     * @param themeColor 写入请求的 flags
     * @param chainCode 写入请求的 priority
     */
    fun loadAdInternal(
        adId: String,
        mediaContainer: HostContainer,
        mediaHost: AdHost? = null,
        bannerRenderer: BannerRenderer? = null,
        themeColor: Int = 0x140,
        chainCode: Int = 0,
        callback: ValueConsumer<AdStatusResult<AdRequest>>
    ): OverlayHandler? {
        // Flags and priority are assigned after construction; for example, the five-argument
        // loadSplash passes neither, so the request gets flags 0x140 and priority 0.
        val request = AdRequest(adId, mediaHost, bannerRenderer).apply {
            flags = themeColor
            priority = chainCode
        }
        return createRequest(request, mediaContainer, callback)
    }

    /**
     * 创建请求后先交给 hostCallback 处理，再加载广告。
     */
    fun loadAdWithCallbacks(
        adId: String,
        mediaContainer: HostContainer,
        mediaHost: AdHost,
        hostCallback: ValueConsumer<AdRequest>,
        modelCallback: ValueConsumer<AdStatusResult<AdRequest>>
    ): OverlayHandler? {
        val request = AdRequest(adId, mediaHost)
        // hostCallback runs synchronously before createRequest and gets the same instance that is
        // sent on, so changes it makes to the request take effect.
        hostCallback.accept(request)
        return createRequest(request, mediaContainer, modelCallback)
    }

    companion object {
        fun getInstance(): SplashAdLoader {
            // Kotlin's default lazy is synchronized, so concurrent first calls still share one
            // instance.
            return instanceLazy.value
        }

        private val instanceLazy = lazy { SplashAdLoader() }

        init {
            // 类加载时执行一次解码，结果不使用
            StringCodec.decode(byteArrayOf(), 126)
        }
    }
}

/*
 * Turns a NativeCPUManager content request into a suspending call. loadAd builds a CPUAdRequest
 * from a stored user id, list scene, optional keyword and the app's text size. It then starts the
 * load, and the coroutine stays suspended until the FeedListener passes a Resource to
 * ResumeCallback, which resumes it. The companion holds two string-pair configurations and one
 * lazily created shared loader.
 */
package app.channel.bind

import ads.cpu.feed.CpuFeedLoader
import app.cache.AppContext
import app.cache.CacheConfig
import app.media.model.Resource
import app.router.fragment.RouteTable
import app.ui.pagedata.StringPair
import app.ui.pagedata.TypedItem
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import common.text.codec.strings.bytes.ByteStringCodec
import common.ui.display.settings.TextSizeSettings
import core.text.StringDecoder
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

/**
 * 热点内容的百度内容联盟(CPU)加载器。
 */
class HotAdLoader {

    /**
     * 发起一次 CPU 内容请求，回调结果以 Resource 返回。
     *
     * @param listScene  CPU 列表场景值
     * @param keyword    搜索关键字，可为 null
     */
    suspend fun loadAd(count: Int, placeId: String, adPosition: Int, listScene: Int, keyword: String?): Resource<List<TypedItem>> {
        // The coroutine resumes only when the listener delivers a result, and resuming the same
        // continuation a second time would throw.
        return suspendCoroutine { continuation ->
            val feedProxy = NativeCPUManager(
                AppContext.context, placeId,
                CpuFeedLoader.FeedListener(
                    ResumeCallback(continuation)
                )
            )
            val builder = CPUAdRequest.Builder()
            builder.setDownloadAppConfirmPolicy(1)
            val preferences = CacheConfig
            var customUserId = preferences.getString2(StringDecoder.decode(byteArrayOf(), 185))
            // An empty stored id means no id has been saved yet, so one is created once and reused
            // on later calls.
            if (customUserId.isEmpty()) {
                // 首次使用时由 UUID 生成 16 位用户 id 并保存
                customUserId = UUID.randomUUID().toString()
                customUserId = customUserId.replace(StringDecoder.decode(byteArrayOf(), 80), "")
                // Keeps only the first 16 characters of the UUID text left after the replacement.
                customUserId = customUserId.substring(0, 16)
                preferences.put(ByteStringCodec.decode(byteArrayOf(), 59), customUserId)
            }
            builder.setCustomUserId(customUserId)
            builder.setListScene(listScene)
            if (!keyword.isNullOrEmpty()) {
                builder.setKeyWords(keyword)
            }
            builder.addExtra(StringDecoder.decode(byteArrayOf(), 115),
                ByteStringCodec.decode(byteArrayOf(), 3))
            RouteTable.getInstance()
            // Maps the text size setting to the landing-page font: 0 is regular, 1 is large, 2 is
            // extra large, and any other value, such as 5, falls back to regular.
            when (TextSizeSettings.getInstance().textSize) {
                0 -> builder.setLpFontSize(CpuLpFontSize.REGULAR)
                1 -> builder.setLpFontSize(CpuLpFontSize.LARGE)
                2 -> builder.setLpFontSize(CpuLpFontSize.EXTRA_LARGE)
                else -> builder.setLpFontSize(CpuLpFontSize.REGULAR)
            }
            feedProxy.setRequestParameter(builder.build())
            // 10000 ms is a 10-second limit on the request.
            feedProxy.setRequestTimeoutMillis(10000)
            // This call only starts the load, and its result reaches the caller through the
            // listener instead of a return value.
            feedProxy.loadAd(count, adPosition, true)
        }
    }

    companion object {
        /** 热点加载使用的配置：second 解析为整数后传给 [loadAd]。 */
        @JvmField
        val cacheConfig = StringPair(ByteStringCodec.decode(byteArrayOf(), 41), StringDecoder.decode(byteArrayOf(), 142))

        @JvmField
        val defaultConfig = StringPair(StringDecoder.decode(byteArrayOf(), 38), StringDecoder.decode(byteArrayOf(), 210))

        /**
         * The loader is built on first access and then shared, and the default lazy mode
         * synchronizes that first creation.
         */
        @JvmField
        val loaderLazy: Lazy<HotAdLoader> = lazy { HotAdLoader() }

        init {
            ByteStringCodec.decode(byteArrayOf(), 77)
        }
    }
}

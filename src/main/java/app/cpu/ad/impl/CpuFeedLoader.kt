/*
 * Turns paged feed requests into CPU ad SDK loads and maps the loaded items into CpuAdInfo feed
 * entries. Subclasses supply the provider that serves the latest tabs. fetchPage builds one
 * CpuAdLoader lazily, fixes the channel id once, configures the manager and calls loadAd. It then
 * registers a CpuAdSource and maps its emitted list. Each item gets a FontSizeListener bound to
 * this loader, which writes the font size that later requests read.
 */
package app.cpu.ad.impl

import android.content.Context
import app.chat.presenter.ApiRegistry
import app.chat.presenter.FeedItem
import app.chat.presenter.TabInfo
import app.util.text.codec.internal.TextDecoder
import com.baidu.mobads.sdk.api.CPUAdRequest
import support.text.StringDecoder
import io.reactivex.rxjava3.core.Observable
import ad.cpu.loader.CpuAdLoader

abstract class CpuFeedLoader(
    @JvmField val slotId: String,
    @JvmField val context: Context,
    @JvmField val placement: String,
) : ApiRegistry.PageSource {

    /**
     * Created on first access and then shared by fetchPage and FontSizeListener, so page counter,
     * font size and pending sources live in one CpuAdLoader per feed loader.
     */
    @JvmField
    val lazyRequest = lazy { CpuAdLoader(context, placement) }

    // Channel id taken from the slot id on first load; -1 until then
    @JvmField
    var channelId: Int = -1

    abstract val provider: ApiRegistry.PageSource

    override fun fetchLatest(): Observable<List<TabInfo>> {
        return (this as CpuAdRequest).provider.fetchLatest()
    }

    override fun fetchPage(page: Int, pageSize: Int): Observable<List<FeedItem>> {
        val request = lazyRequest.value
        // Resolved only on the first page: a numeric slot id becomes the channel, a non-numeric
        // one such as "abc" gives 1022, and an empty slot id leaves -1 for the load call.
        if (channelId == -1) {
            if (slotId.isNotEmpty()) {
                slotId.toIntOrNull()?.let {
                    channelId = it
                } ?: run {
                    channelId = 1022
                }
            }
        }
        // The font size is read here, so a change made by FontSizeListener takes effect only from
        // the next page request.
        val requestParameter = CPUAdRequest
            .Builder()
            .setLpFontSize(request.fontSize)
            .setDownloadAppConfirmPolicy(1)
            .build()
        request.manager.setRequestParameter(requestParameter)
        request.manager.setRequestTimeoutMillis(10000)
        val source = CpuAdLoader.CpuAdSource()
        // pageNum is incremented before the call, so a loader starting at 0 requests page 1 first.
        request.manager.loadAd(++request.pageNum, channelId, true)
        // Added while holding the list's monitor, so other code that locks the same list sees a
        // consistent set of pending sources.
        synchronized(request.pendingRequests) {
            request.pendingRequests.add(source)
        }
        request.logger.i(TextDecoder.decode(byteArrayOf(), 71) + source.hashCode())
        // Items of one decoded type are dropped, and every remaining item becomes a CpuAdInfo
        // holding the raw SDK data.
        val mapped = source.map<List<FeedItem>> { list ->
            list
                .filterNot {
                    it.type == StringDecoder.decode(byteArrayOf(), 48)
                }.map {
                    val cpuAdInfo = CpuAdInfo().apply {
                        this.cpuData = it
                    }
                    val imageUrls = it.imageUrls
                    val smallImageUrls = it.smallImageUrls
                    // Three small images when available, else the first image, else the thumbnail
                    val tags = when {
                        // Needs at least three small images: four give the first three, while two
                        // fall through to the first large image.
                        !smallImageUrls.isNullOrEmpty() && smallImageUrls.size > 2 -> {
                            listOf(smallImageUrls[0], smallImageUrls[1], smallImageUrls[2])
                        }

                        !imageUrls.isNullOrEmpty() -> {
                            listOf(imageUrls[0])
                        }

                        else -> {
                            listOf(it.thumbUrl)
                        }
                    }
                    cpuAdInfo.tags = tags
                    val title = it.title
                    cpuAdInfo.title = title
                    val itemStyleType = it.type
                    // Three author-based types copy author and update time, another uses the brand
                    // name with a decoded fallback when blank, and unmatched types keep the
                    // CpuAdInfo defaults.
                    when (itemStyleType) {
                        TextDecoder.decode(byteArrayOf(), 140) -> {
                            val from = it.author
                            cpuAdInfo.from = from
                            val dateText = it.updateTime
                            cpuAdInfo.dateText = dateText
                            cpuAdInfo.content = StringDecoder.decode(byteArrayOf(), 203)
                        }

                        TextDecoder.decode(byteArrayOf(), 171) -> {
                            val from = it.author
                            cpuAdInfo.from = from
                            val dateText = it.updateTime
                            cpuAdInfo.dateText = dateText
                            cpuAdInfo.content = StringDecoder.decode(byteArrayOf(), 115)
                        }

                        TextDecoder.decode(byteArrayOf(), 69) -> {
                            val from = it.brandName.takeIf {
                                !it.isNullOrEmpty()
                            } ?: StringDecoder.decode(byteArrayOf(), 54)
                            cpuAdInfo.from = from
                            cpuAdInfo.dateText = StringDecoder.decode(byteArrayOf(), 71)
                            cpuAdInfo.content = StringDecoder.decode(byteArrayOf(), 16)
                        }

                        StringDecoder.decode(byteArrayOf(), 72) -> {
                            val from = it.author
                            cpuAdInfo.from = from
                            val dateText = it.updateTime
                            cpuAdInfo.dateText = dateText
                            cpuAdInfo.content = StringDecoder.decode(byteArrayOf(), 223)
                        }
                    }
                    cpuAdInfo.clickCallback = FontSizeListener<Any>(this@CpuFeedLoader)
                    cpuAdInfo
                }
        }
        return mapped
    }
}

/*
 * Turns the callbacks of a native content-feed SDK into the app's list items and result objects.
 * FeedListener takes a loaded batch and maps each entry to a TypedItem with a numeric type and an
 * image list. It gives most items a ViewInteractionBinder and passes the list to the callback
 * inside a Resource. A shared atomic flag means only the first load or error event reaches the
 * callback. StatusCallback watches performance events for one item and notifies a route handler it
 * looks up lazily for the slot; its other callbacks only write log lines.
 */
package ads.cpu.feed

import ad.status.AdRequest
import android.content.Context
import app.media.model.Resource
import app.media.model.ValueConsumer
import app.router.fragment.RouteTable
import app.router.fragment.ScreenKey
import app.text.builder.StringAppender
import app.text.strings.StringTable
import app.ui.pagedata.LifecycleHandler
import app.ui.pagedata.TypedItem
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import util.strings.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

object CpuFeedLoader {
    /**
     * Runs once, the first time the object is accessed; the decoded result is discarded.
     */
    init {
        StringDecoder.decode(byteArrayOf(), 152)
    }

    /**
     * Feed 加载回调的监听器.
     */
    class FeedListener(private val callback: ValueConsumer<Resource<List<TypedItem>>>) :
        NativeCPUManager.CPUAdListener {
        /**
         * Shared by onAdLoaded and onAdError, so whichever wins compareAndSet first is the only
         * result the callback gets from this listener, even across threads. Because the flag never
         * resets, each new load needs a new listener instance.
         */
        private val delivered = AtomicBoolean(false)
        override fun onAdLoaded(cpuAdResponse: List<IBasicCPUData>) {
            if (!delivered.compareAndSet(false, true)) {
                // 只响应一次回调.
                return
            }
            // An empty batch is reported with status 1 and no item list, and it still uses up the
            // one-shot flag.
            if (cpuAdResponse.isEmpty()) {
                callback.accept(
                    Resource(
                        1,
                        StringTable.decode(byteArrayOf(), 129)
                    )
                )
                return
            }
            val result = ArrayList<TypedItem>()
            if (!cpuAdResponse.isEmpty()) {
                for (cpuAd in cpuAdResponse) {
                    ScreenKey.i(StringDecoder.decode(byteArrayOf(), 77),
                        StringDecoder.decode(byteArrayOf(), 41) + cpuAd.title +
                                StringDecoder.decode(byteArrayOf(), 29) + cpuAd.type
                    )
                    val type = cpuAd.type
                    // Entries of this one type are dropped while the route table is not enabled,
                    // so the result can hold fewer items than the response did.
                    if (type == StringTable.decode(byteArrayOf(), 238) && !RouteTable.getInstance().enabled) {
                        continue
                    }

                    val item = TypedItem()
                    item.author = cpuAd.title
                    item.source = cpuAd.desc
                    item.summary = cpuAd.author
                    item.title = cpuAd.updateTime
                    item.footer = cpuAd.contentClickUrl
                    item.id = StringDecoder.decode(byteArrayOf(), 198)
                    item.isPinned = cpuAd.isNeedDownloadApp
                    item.iconName = cpuAd.baiduLogoUrl
                    item.url = cpuAd.brandName
                    cpuAd.hotId
                    item.label = cpuAd.hotWord
                    val image = cpuAd.image
                    if (image != null) {
                        StringDecoder.decode(byteArrayOf(), 110) + image
                    }
                    cpuAd.score

                    // Starts true for any non-null type, and the else branch resets it, so the
                    // auto-type block below handles both null types and types the when does not
                    // recognise.
                    var processed = type != null
                    if (type != null) {
                        when (type) {
                            StringDecoder.decode(byteArrayOf(), 242) -> run {
                                item.type = 3
                                item.tags = mutableListOf(cpuAd.getThumbUrl())
                            }

                            StringTable.decode(byteArrayOf(), 63) -> run {
                                var images: List<String>? = null
                                // The large image list wins when it is non-empty; otherwise the
                                // small list is used, and if that is null the tags end up null.
                                if (cpuAd.imageUrls != null && !cpuAd.imageUrls.isEmpty()) {
                                    images = cpuAd.imageUrls
                                } else {
                                    images = cpuAd.smallImageUrls
                                }
                                item.tags = images?.toMutableList()
                                item.type = 4
                            }

                            StringTable.decode(byteArrayOf(), 200) -> run {
                                item.type = 5
                            }

                            else -> processed = false
                        }
                    }

                    if (!processed) {
                        // auto type
                        var images: List<String>? = null
                        if (cpuAd.imageUrls != null && !cpuAd.imageUrls.isEmpty()) {
                            images = cpuAd.imageUrls
                        } else {
                            images = cpuAd.smallImageUrls
                        }
                        // For example, no large images and two small ones gives type 1 with two
                        // tags. When neither list has entries, the type is 0, and the tags are
                        // null or empty.
                        item.type = if (images == null || images.isEmpty()) 0 else 1
                        item.tags = images?.toMutableList()
                    }

                    // Type 5 items get no holder, so no interaction binding is made for them;
                    // every other type is bound to its SDK entry.
                    if (item.type != 5) {
                        item.holder = ViewInteractionBinder(cpuAd, item)
                    }
                    result.add(item)
                }
            }

            ScreenKey.i(StringTable.decode(byteArrayOf(), 124),
                StringDecoder.decode(byteArrayOf(), 173) + result.size
            )
            // Success is status 0 with the list, which may be empty if every entry was filtered
            // out.
            callback.accept(
                Resource(0, StringTable.decode(byteArrayOf(), 168), result)
            )
        }

        /**
         * The error is always logged, even after a result was delivered; only the first event
         * forwards it. The SDK's errorCode becomes the Resource status unchanged.
         */
        override fun onAdError(message: String?, errorCode: Int) {
            ScreenKey.i(StringTable.decode(byteArrayOf(), 30),
                StringDecoder.decode(byteArrayOf(), 26) + message +
                        StringTable.decode(byteArrayOf(), 172) + errorCode
            )
            if (delivered.compareAndSet(false, true)) {
                // 只响应一次回调.
                val errorMessage =
                    message ?: StringDecoder.decode(byteArrayOf(), 246)
                callback.accept(
                    Resource(
                        errorCode,
                        errorMessage
                    )
                )
            }
        }

        override fun onExitLp() {
            ScreenKey.i(StringTable.decode(byteArrayOf(), 44),
                StringTable.decode(byteArrayOf(), 113)
            )
        }

        /**
         * Only builds a log line from the position and reason; the dislike changes no item or list
         * state.
         */
        override fun onDisLikeAdClick(position: Int, reason: String?) {
            val tag = StringDecoder.decode(byteArrayOf(), 82)
            val builder = StringBuilder()
            StringAppender.appendDecoded(byteArrayOf(), 70, builder, position)
            ScreenKey.i(tag,
                builder.append(StringTable.decode(byteArrayOf(), 50)).append(reason).toString()
            )
        }

        override fun onVideoDownloadSuccess() {
            ScreenKey.i(StringDecoder.decode(byteArrayOf(), 251),
                StringDecoder.decode(byteArrayOf(), 92)
            )
        }

        override fun onVideoDownloadFailed() {
            ScreenKey.i(StringDecoder.decode(byteArrayOf(), 128),
                StringTable.decode(byteArrayOf(), 131)
            )
        }

        /**
         * Custom landing-page events are received and ignored.
         */
        override fun onLpCustomEventCallBack(map: HashMap<String, Any>) {
        }
    }

    /**
     * Per-item status listener. It holds the context and item that it passes to the handler, and
     * the slot id used to find that handler.
     */
    class StatusCallback(
        val context: Context,
        private val slotId: String, private val item: TypedItem
    ) : IBasicCPUData.CpuNativeStatusCB {
        /**
         * The route lookup is delayed until the first matching performance event and then cached.
         * A null route makes the safe casts below skip the notification.
         */
        private val lazyHandler: Lazy<*> = lazy {
            RouteTable.getInstance().findRoute(slotId)
        }

        override fun onNotifyPerformance(event: String?) {
            // Only this one event reaches the handler. Type 4 (multi-image) items trigger
            // onPrepare with a new AdRequest; all other types trigger onAttach with the item
            // itself. Every event, matching or not, is logged afterwards.
            if (event == StringTable.decode(byteArrayOf(), 9)) {
                if (item.type == 4) {
                    (lazyHandler.value as LifecycleHandler?)?.onPrepare(
                        context,
                        AdRequest(StringTable.decode(byteArrayOf(), 171))
                    )
                } else {
                    (lazyHandler.value as LifecycleHandler?)?.onAttach(context, item)
                }
            }
            ScreenKey.i(StringTable.decode(byteArrayOf(), 163),
                StringTable.decode(byteArrayOf(), 57) + event
            )
        }

        /**
         * This and the callbacks that follow only log; they change no state.
         */
        override fun onAdStatusChanged(desc: String?, status: Int) {
            ScreenKey.i(StringTable.decode(byteArrayOf(), 220),
                StringTable.decode(byteArrayOf(), 188) + desc +
                        StringDecoder.decode(byteArrayOf(), 8) + status
            )
        }

        override fun onPrivacyLpClose() {
            ScreenKey.i(StringTable.decode(byteArrayOf(), 205),
                StringDecoder.decode(byteArrayOf(), 131)
            )
        }

        override fun onPrivacyClick() {
            ScreenKey.i(StringDecoder.decode(byteArrayOf(), 119),
                StringDecoder.decode(byteArrayOf(), 73)
            )
        }

        override fun onPermissionShow() {
            ScreenKey.i(StringDecoder.decode(byteArrayOf(), 71),
                StringTable.decode(byteArrayOf(), 224)
            )
        }

        override fun onPermissionClose() {
            ScreenKey.i(StringTable.decode(byteArrayOf(), 123),
                StringTable.decode(byteArrayOf(), 92)
            )
        }

        override fun onAdDownloadWindowShow() {
            ScreenKey.i(StringTable.decode(byteArrayOf(), 44),
                StringDecoder.decode(byteArrayOf(), 4)
            )
        }
    }
}

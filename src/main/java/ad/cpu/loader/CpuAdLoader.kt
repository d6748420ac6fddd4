/*
 * Loads batches of Baidu content ads through a lazily built NativeCPUManager and hands each load
 * callback to a waiting request. Callers put a CpuAdSource in pendingRequests before a load
 * starts. The listener's onAdLoaded or onAdError then takes the oldest queued source and pushes
 * the ads or an error into it. Results are matched by queue order alone, so requests must be
 * queued in the order their loads start, one source per expected callback.
 */
package ad.cpu.loader

import android.content.Context
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.tz.gg.zz.nfs.baidu.api.BaiduAdException
import text.codec.StringDecoder
import app.log.EventLogger
import ad.util.builder.codec.ByteArrayTextReaderC
import ad.util.strings.codec.bytes.ByteStringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import java.util.HashMap
import java.util.LinkedList

class CpuAdLoader(private val context: Context, private val placeId: String) {
    var pageNum: Int = 1
    var fontSize: CpuLpFontSize = CpuLpFontSize.EXTRA_LARGE
    /**
     * pollPending reads this queue under synchronized(pendingRequests), so code that adds to it
     * should lock the same object to keep additions and polls in order.
     */
    val pendingRequests = LinkedList<CpuAdSource>()

    /**
     * This is a getter, so each access calls EventLogger.create again instead of reusing one
     * logger.
     */
    val logger: EventLogger.AdLogger get() = EventLogger.create(ByteStringDecoder.decode(byteArrayOf(), 134))

    init {
        logger.log(StringDecoder.decode(byteArrayOf(), 10) + placeId + ")")
    }

    /**
     * The manager is built on first access, so adListener, which is declared below, is already set
     * when it is passed in. Touching manager from init would pass a null listener. The permission
     * flags are set once, right after construction.
     */
    val manager: NativeCPUManager by lazy {
        NativeCPUManager(context, placeId, adListener).also {
            MobadsPermissionSettings.setPermissionReadDeviceID(true)
            MobadsPermissionSettings.setPermissionAppList(true)
        }
    }

    private val adListener = object : NativeCPUManager.CPUAdListener {
        override fun onAdLoaded(data: MutableList<IBasicCPUData>) {
            logger.info(ByteStringDecoder.decode(byteArrayOf(), 241) + data.size)
            // Both branches complete the request. For example, zero ads still produce
            // onNext(emptyList) and then onComplete, not an error.
            if (!data.isNullOrEmpty()) {
                pollPending()?.emit(data)
            } else {
                pollPending()?.emit(listOf())
            }
        }

        override fun onAdError(errMsg: String?, code: Int) {
            // The message combines errMsg, code and placeId. It is logged, and the same text fails
            // the oldest request as a BaiduAdException.
            val builder = StringBuilder()
            ByteArrayTextReaderC.appendText(byteArrayOf(), 193, builder, errMsg)
            ByteArrayTextReaderC.appendNumber(byteArrayOf(), 212, builder, code)
            val msg = builder.append(StringDecoder.decode(byteArrayOf(), 199)).append(placeId).toString()
            logger.error(msg)
            pollPending()?.emitError(BaiduAdException(msg))
        }

        override fun onExitLp() {
            logger.log(StringDecoder.decode(byteArrayOf(), 134))
        }

        override fun onVideoDownloadSuccess() {
        }

        override fun onLpCustomEventCallBack(customParams: HashMap<String, Any>) {
            logger.log(StringDecoder.decode(byteArrayOf(), 93))
        }

        override fun onDisLikeAdClick(reason: Int, msg: String?) {
            logger.log(ByteStringDecoder.decode(byteArrayOf(), 12))
        }

        override fun onVideoDownloadFailed() {
            logger.error(ByteStringDecoder.decode(byteArrayOf(), 254))
        }
    }

    /** Takes the oldest waiting request, or null when none is waiting. */
    private fun pollPending(): CpuAdSource? {
        var source: CpuAdSource?
        synchronized(pendingRequests) {
            // poll returns null on an empty queue, and any exception is also turned into null, so
            // callers only see that no request is waiting.
            source = try {
                pendingRequests.poll()
            } catch (e: Exception) {
                null
            }
        }
        // A callback that arrives with no request queued is dropped after this warning.
        if (source == null) {
            logger.warn(StringDecoder.decode(byteArrayOf(), 153))
        }
        return source
    }

    /** Hands one batch of loaded ads, or a load error, to its single subscriber. */
    class CpuAdSource : Observable<List<IBasicCPUData>>() {
        private inner class AdEmitter(val observer: Observer<in List<IBasicCPUData>>) : MainThreadDisposable(),
            Runnable {
            override fun run() {
            }

            override fun onDispose() {
            }
        }

        /**
         * Only the latest subscriber's emitter is kept. A second subscribe replaces the first, and
         * emits made before any subscribe reach no one.
         */
        private var emitter: AdEmitter? = null

        /**
         * The whole batch is sent as one onNext followed by onComplete, and nothing is sent once
         * the subscriber has disposed.
         */
        fun emit(list: List<IBasicCPUData>) {
            emitter?.apply {
                if (!isDisposed) {
                    observer.onNext(list)
                    observer.onComplete()
                }
            }
        }

        fun emitError(error: Throwable) {
            emitter?.apply {
                if (!isDisposed) {
                    observer.onError(error)
                }
            }
        }

        override fun subscribeActual(observer: Observer<in List<IBasicCPUData>>) {
            AdEmitter(observer).apply {
                observer.onSubscribe(this)
                // The emitter is stored only after onSubscribe returns, so emit and emitError have
                // no target until then.
                emitter = this
            }
        }
    }
}

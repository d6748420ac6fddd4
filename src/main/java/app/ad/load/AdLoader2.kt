/*
 * Loads ads for one placement. loadAd takes the next waiting loader from entryQueue. If the queue
 * is empty and the caller allows it, it builds a ShowTask from the current spec list instead. A
 * SimpleAdLoader is served from an ad already held by AdPool when one exists; any other entry
 * starts an ADManager request. The loading flag keeps new requests from starting while one is
 * running. LoadCallback forwards each status to its loader and, on LOAD_END, clears the flag and
 * calls retryLoad, which re-enters loadAd, so queued loaders are handled one after another.
 */
package app.ad.load

import ad.manager.callback.timeout.AdLoader as SimpleAdLoaderCallback
import ad.splash.loader.RequestBuilder
import app.ad.base.AdLoader
import app.ad.base.SimpleAdLoader
import app.ad.pool.AdPool
import app.ad.pool.ShowTask
import app.ad.binding.queue.AdQueue
import codec.strings.StringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import common.codec.text.TextDecoder
import java.util.concurrent.atomic.AtomicBoolean
import com.vimedia.ad.common.ADManager
import sdk.core.LogLevel
import ad.status.AdRequest
import sdk.logging.printLog

class AdLoader2(val placementId: String) {
    val logTag = StringDecoder.decode(byteArrayOf(), 44) + placementId + "]"
    /**
     * Loaders waiting for a fill. Each loadAd call polls at most one. A SimpleAdLoader is put back
     * here when a request is already running.
     */
    val entryQueue: AdQueue<AdLoader> = AdQueue()
    /**
     * Set to true just before ADManager.loadAD is called and cleared only in LoadCallback on
     * LOAD_END. The check and the set are separate steps, not a compareAndSet.
     */
    var loading = AtomicBoolean(false)

    /**
     * addToQueueIfNoFill only matters when the queue is empty. When true, a ShowTask may be built
     * from the placement's spec (looked up with 2 as the second argument). When false, the call
     * ends with nothing to do.
     */
    fun loadAd(addToQueueIfNoFill: Boolean) {
        printLog(
            LogLevel.INFO, logTag,
            "${TextDecoder.decode(byteArrayOf(), 87)}$addToQueueIfNoFill${StringDecoder.decode(byteArrayOf(), 13)}" +
                    "${entryQueue.queue.size}${StringDecoder.decode(byteArrayOf(), 36)}$placementId]"
        )
        var entry: AdLoader? = entryQueue.queue.poll()
        if (entry == null && addToQueueIfNoFill) {
            // nothing queued: build a show task from the placement's config, if the settings allow it
            val pool = AdPool.getInstance()
            val adTable = RequestBuilder.getInstance().currentSpecList()
            if (adTable == null) {
                printLog(
                    LogLevel.INFO,
                    StringDecoder.decode(byteArrayOf(), 150),
                    StringDecoder.decode(byteArrayOf(), 87)
                )
            } else {
                val config = adTable.findSpec(placementId, 2)
                if (config == null) {
                    printLog(
                        LogLevel.INFO,
                        StringDecoder.decode(byteArrayOf(), 66),
                        TextDecoder.decode(byteArrayOf(), 16) + placementId
                    )
                } else {
                    // The task is refused when caching is off or when pool.tryShow accepts the
                    // config. Otherwise the name must be in keys, or the type in tags, or the
                    // value in excludedKeys. Example: cacheEnabled is true, tryShow returns false
                    // and the name is in keys, so allowed is true and a ShowTask is built.
                    val allowed = if (!RequestBuilder.getInstance().cacheEnabled) {
                        printLog(
                            LogLevel.INFO,
                            TextDecoder.decode(byteArrayOf(), 117),
                            TextDecoder.decode(byteArrayOf(), 190) + config.value
                        )
                        false
                    } else if (pool.tryShow(config)) {
                        printLog(
                            LogLevel.INFO,
                            TextDecoder.decode(byteArrayOf(), 4),
                            TextDecoder.decode(byteArrayOf(), 220) + config.value
                        )
                        false
                    } else {
                        RequestBuilder.getInstance().keys.contains(config.name)
                                || RequestBuilder.getInstance().tags.contains(config.type)
                                || RequestBuilder.getInstance().excludedKeys.contains(config.value)
                    }
                    if (allowed) {
                        entry = ShowTask(AdRequest(config.name), config, null)
                    } else {
                        printLog(
                            LogLevel.INFO,
                            TextDecoder.decode(byteArrayOf(), 203),
                            TextDecoder.decode(byteArrayOf(), 235) + placementId
                        )
                    }
                }
            }
        }
        if (entry == null) {
            printLog(LogLevel.INFO, logTag, TextDecoder.decode(byteArrayOf(), 72))
            return
        }

        // Only a SimpleAdLoader can take an ad from the pool. Every other loader always goes on to
        // a new request.
        val isSimple = entry is SimpleAdLoader
        val noCache: Boolean
        if (!isSimple) {
            printLog(LogLevel.INFO, logTag, StringDecoder.decode(byteArrayOf(), 224))
            noCache = true
        } else {
            val cachedAd = AdPool.getInstance().findBestEntry(entry.adConfig)
            if (cachedAd != null) {
                printLog(LogLevel.INFO, logTag, StringDecoder.decode(byteArrayOf(), 252) + cachedAd.adId)
                // The cached ad is attached and then reported as LOAD_SUCCESS followed by
                // LOAD_END. retryLoad(true) runs at once, recursively, so the next queued entry is
                // handled within this same call.
                entry.attachAd(cachedAd)
                entry.notifyStatus(AdStatus.LOAD_SUCCESS)
                entry.notifyStatus(AdStatus.LOAD_END)
                retryLoad(isSimple)
                noCache = false
            } else {
                printLog(LogLevel.INFO, logTag, StringDecoder.decode(byteArrayOf(), 0))
                noCache = true
            }
        }
        printLog(
            LogLevel.INFO, logTag,
            "${TextDecoder.decode(byteArrayOf(), 214)}$noCache${TextDecoder.decode(byteArrayOf(), 76)}${loading.get()}"
        )
        if (noCache) {
            // While a request is running, a simple loader is queued again to be retried later. A
            // non-simple loader is given ERROR at once and dropped.
            if (loading.get()) {
                printLog(LogLevel.INFO, logTag, StringDecoder.decode(byteArrayOf(), 251))
                if (isSimple) {
                    entryQueue.queue.add(entry)
                } else {
                    entry.notifyStatus(AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 252))
                }
                return
            }

            val adConfig = entry.adConfig
            printLog(LogLevel.INFO, logTag, StringDecoder.decode(byteArrayOf(), 207) + adConfig)

            // A ShowTask is checked again right before loading. If its type is still in the table
            // and the pool now accepts it, the task gets LOAD_FAILED and LOAD_END without any
            // request. retryLoad(false) then only processes loaders that are already queued.
            if (entry is ShowTask) {
                val adTable = RequestBuilder.getInstance().currentSpecList()
                if (adTable != null && adTable.hasType(adConfig) && AdPool.getInstance().tryShow(adConfig)) {
                    printLog(LogLevel.INFO, logTag, StringDecoder.decode(byteArrayOf(), 21))
                    entry.notifyStatus(AdStatus.LOAD_FAILED, StringDecoder.decode(byteArrayOf(), 189))
                    entry.notifyStatus(AdStatus.LOAD_END)
                    retryLoad(false)
                    return
                }
            }

            // 记录正在执行
            loading.set(true)
            val width = entry.width
            val height = entry.height
            printLog(
                LogLevel.INFO, logTag,
                "${TextDecoder.decode(byteArrayOf(), 33)}$width${StringDecoder.decode(byteArrayOf(), 115)}$height"
            )

            // The sized overload is used when either dimension is positive. For example, width 0
            // and height 250 passes both values, while 0 and 0 uses the plain call.
            if(height>0||width>0){
                ADManager.getInstance().loadAD(adConfig.name, LoadCallback(entry), width, height)
            } else {
                ADManager.getInstance().loadAD(adConfig.name, LoadCallback(entry))
            }
        }
    }

    /**
     * Inner class so that it can clear the outer loading flag and call retryLoad when a request
     * finishes.
     */
    inner class LoadCallback(val entry: AdLoader) :
        SimpleAdLoaderCallback(entry.adConfig) {

        override fun logStatus(status: AdStatus, tag: String) {
            super.logStatus(status, tag)
            // The parent's logStatus runs first, and then every status reaches the loader before
            // any follow-up action here.
            entry.notifyStatus(status, tag)
            when (status) {
                AdStatus.LOAD_FAILED -> {
                    // 补充广告
                    if (entry is ShowTask) {
                        // This runs while loading is still true. A polled entry without a cached
                        // ad is therefore requeued or given ERROR rather than loaded.
                        retryLoad(false)
                    }
                }
                AdStatus.LOAD_END -> {
                    loading.set(false)

                    val adConfig = entry.adConfig
                    // Null is passed as the callback for this config's name once the request has
                    // ended.
                    ADManager.getInstance().loadADCallback(adConfig.name,null)

                    // loaded comes from the parent callback. The retry may build a new ShowTask
                    // only when that flag is set and the entry is a SimpleAdLoader; in every other
                    // case it only processes queued loaders.
                    retryLoad(loaded.get() && entry is SimpleAdLoader)
                }
                else -> {}
            }
        }
    }

    /**
     * Calls loadAd directly, not on a later turn. A chain of immediate cache hits therefore nests
     * one call per served entry.
     */
    fun retryLoad(saveToQueue: Boolean) {
        printLog(
            LogLevel.INFO, logTag,
            "${TextDecoder.decode(byteArrayOf(), 232)}$saveToQueue[$placementId]"
        )
        loadAd(saveToQueue)
    }
}

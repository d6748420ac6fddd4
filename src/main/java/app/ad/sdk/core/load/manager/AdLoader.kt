/*
 * Routes ad load requests from one shared queue to loaders kept per ad id. load reports
 * LOAD_START, queues the request and drains the queue. Each request is checked against the
 * RequestBuilder filters: a rejected one gets LOAD_FAILED, and an accepted one joins the entry
 * queue of the loader for its ad config value, which is then told to load. Loaders are cached in a
 * map by that value and reused by later requests.
 */
package app.ad.sdk.core.load.manager

import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import ad.sdk.base.data.core.SdkLogger
import ad.splash.loader.RequestBuilder
import app.ad.base.AdLoader as AdLoadRequest
import app.ad.load.AdLoader2
import app.sdk.core.ads.logging.log
import app.ad.binding.queue.AdQueue
import app.common.security.crypt.impl.StringCipher
import shared.text.StringDecoder

class AdLoader {
    val loaders = ConcurrentHashMap<String, AdLoader2>()
    val requestQueue = AdQueue<AdLoadRequest>()
    var isProcessing = AtomicBoolean(false)

    fun isAllowed(request: AdLoadRequest): Boolean {
        // Stops at the first filter that rejects the config, so later filters are not consulted.
        for (filter in RequestBuilder.getInstance().filters) {
            if (!filter.apply(request.adConfig)) {
                SdkLogger.log(
                    StringDecoder.decode(byteArrayOf(), 12),
                    StringCipher.decode(byteArrayOf(), 230) + "${request.adConfig}"
                )
                return false
            }
        }
        return true
    }

    // One loader per ad id; requests without an id get none
    fun getOrCreateLoader(adRequest: AdLoadRequest): AdLoader2? {
        val key = adRequest.adConfig.value
        if (key.isEmpty()) return null
        synchronized(this) {
            return loaders.getOrPut(key) { AdLoader2(key) }
        }
    }

    @Synchronized
    fun processQueue() {
        // @Synchronized is reentrant, so a nested call on the same thread, such as from loadAd,
        // returns here and leaves its request for the running loop to poll.
        if (isProcessing.get()) return
        isProcessing.set(true)
        while (true) {
            val adRequest = requestQueue.queue.poll() ?: break
            if (isAllowed(adRequest)) {
                // A request whose ad value is empty is dropped here with no status notification.
                val adFactory = getOrCreateLoader(adRequest) ?: continue
                adFactory.entryQueue.queue.add(adRequest)
                adFactory.loadAd(false)
            } else {
                adRequest.notifyStatus(AdStatus.LOAD_FAILED)
            }
        }
        isProcessing.set(false)
    }

    fun removeRequest(adRequest: AdLoadRequest) {
        requestQueue.queue.remove(adRequest)
        // Both queues are cleared because a request may already have moved into its loader's entry
        // queue.
        loaders[adRequest.adConfig.value]?.entryQueue?.queue?.remove(adRequest)
    }

    fun load(adRequest: AdLoadRequest) {
        adRequest.notifyStatus(AdStatus.LOAD_START)
        requestQueue.queue.add(adRequest)
        processQueue()
    }

    companion object {
        val instance by lazy { AdLoader() }

        init {
            StringDecoder.decode(byteArrayOf(), 10)
        }
    }
}

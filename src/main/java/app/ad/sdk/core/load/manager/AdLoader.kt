package app.ad.sdk.core.load.manager

import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import app.ad.api.core.base.AdConfigManager
import app.ad.api.core.base.AdLogTag
import app.ad.api.core.log.log
import app.ad.sdk.core.load.request.AdLoadRequest
import app.ad.binding.queue.AdQueue
import app.common.security.crypt.impl.StringCipher
import shared.text.StringDecoder

class AdLoader {
    val loaders = ConcurrentHashMap<String, AdLoader2>()
    val requestQueue = AdQueue<AdLoadRequest>()
    var isProcessing = AtomicBoolean(false)

    fun isAllowed(request: AdLoadRequest): Boolean {
        for (filter in AdConfigManager.instance.filters) {
            if (filter.apply(request.adConfig)) {
                AdLogTag.LOAD.log(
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
        val key = adRequest.adConfig.adId
        if (key.isEmpty()) return null
        synchronized(this) {
            return loaders.getOrPut(key) { AdLoader2(key) }
        }
    }

    @Synchronized
    fun processQueue() {
        if (isProcessing.get()) return
        isProcessing.set(true)
        while (true) {
            val adRequest = requestQueue.queue.poll() ?: break
            if (isAllowed(adRequest)) {
                val adFactory = getOrCreateLoader(adRequest) ?: continue
                adFactory.requestQueue.queue.add(adRequest)
                adFactory.load(false)
            } else {
                adRequest.notifyStatus(AdStatus.LOAD_FAILED)
            }
        }
        isProcessing.set(false)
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

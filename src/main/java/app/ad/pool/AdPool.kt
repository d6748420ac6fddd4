/*
 * Keeps loaded native ads in lists keyed by position value and picks one to show. tryShow and
 * findBestEntry first check whether the spec allows pool entries. If it does, the pool is used,
 * with discarded entries pruned and locked ones skipped, and the SDK's ready ad is the fallback.
 * If it doesn't, only the SDK's readiness counts.
 */
package app.ad.pool

import ad.config.helper.isEntryAllowed
import ad.config.helper.reportStatus
import ad.logging.NativeAdWrapper
import core.service.network.request.logging.AdLogger
import ad.status.AdSpec
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADManager
import common.text.StringDecoder

/** The pool of loaded ads, by position value; the SDK's own ready ads come after it. */
class AdPool {

    /**
     * Not synchronized: put, remove and the pruning in tryShow change these lists in place.
     */
    private val entriesByKey = mutableMapOf<String, MutableList<NativeAdWrapper>>()

    companion object {
        @JvmField
        val instance: AdPool = AdPool()

        @JvmStatic
        fun getInstance(): AdPool = instance
    }

    fun put(key: String, entry: NativeAdWrapper) {
        entriesByKey.getOrPut(key) { mutableListOf() }.add(entry)
    }

    fun remove(key: String, entry: NativeAdWrapper) {
        entriesByKey[key]?.remove(entry)
    }

    /**
     * 尝试展示广告
     *
     * 返回：true = SDK 已就绪，或缓存池中有未锁定的广告
     *       false = 暂无可展示的广告
     */
    fun tryShow(config: AdSpec): Boolean {
        if (config.isEntryAllowed()) {
            if (!isReady(config)) {
                // Only reached when the SDK has no ready ad for config.name; discarded entries are
                // destroyed and removed from the stored list itself.
                val entries = entriesByKey[config.value]
                if (!entries.isNullOrEmpty()) {
                    val iterator = entries.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        if (entry.adParam.isDiscarded()) {
                            AdLogger.i(
                                StringDecoder.decode(byteArrayOf(), 200),
                                "${StringDecoder.decode(byteArrayOf(), 231)}${config.value}" +
                                    "${StringDecoder.decode(byteArrayOf(), 180)}${entry.ecpm}"
                            )
                            entry.destroy()
                            iterator.remove()
                        }
                    }
                }
                // Counts only unlocked entries, so a key whose entries are all locked (status 1)
                // gives false.
                if (getEntries(config.value).isNullOrEmpty()) {
                    return false
                }
            }
            return true
        }
        // When pool entries aren't allowed, the answer rests only on the SDK's readiness.
        return isReady(config)
    }


    fun isReady(config: AdSpec): Boolean {
        return ADManager.getInstance().isADReady(
            config.name
        )
    }

    fun getEntries(key: String): MutableList<NativeAdWrapper>? {
        val source = entriesByKey[key] ?: return null
        // Returns a filtered copy, so removing from it leaves the pool unchanged.
        return source.filter { it.adParam.getLockStatus() != 1 }.toMutableList()
    }

    fun findBestEntry(
        config: AdSpec
    ): NativeAdWrapper? {
        val allowAll = config.isEntryAllowed()
        var best: NativeAdWrapper? = null

        if (allowAll) {
            val entries = getEntries(
                config.value
            )
            if (entries != null) {
                val it = entries.iterator()
                if (it.hasNext()) {
                    // Keeps the first entry with the highest ecpm, and a tie keeps the earlier
                    // one: for ecpm 5, 8, 8 the first 8 is picked.
                    var top = it.next()
                    var topEcpm = top.ecpm
                    while (it.hasNext()) {
                        val candidate = it.next()
                        val ecpm = candidate.ecpm
                        if (topEcpm < ecpm) {
                            topEcpm = ecpm
                            top = candidate
                        }
                    }
                    best = top
                }
            }
        }

        // Falls back to the SDK's ready ad, wrapped in a NativeAdWrapper; SHOW_SUCCESS is reported
        // for it only when pool entries are allowed.
        if (best == null) {
            val param = ADManager.getInstance().getReadyParam(
                config.name
            )
            if (param != null) {
                if (allowAll) {
                    param.reportStatus(AdStatus.SHOW_SUCCESS)
                }
                best = NativeAdWrapper(config, param)
            }
        }

        return best
    }


}

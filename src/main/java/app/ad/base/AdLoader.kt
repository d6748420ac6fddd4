/*
 * Declares the loader contract: expose the ad spec and size, start loading, report statuses and
 * accept a loaded ad.
 */
package app.ad.base

import ad.logging.NativeAdWrapper
import ad.status.AdSpec
import com.vellafen.apiimpl.ad.entity.AdStatus

interface AdLoader {

    val adConfig: AdSpec
    val width: Int
    val height: Int

    fun startLoad()
    fun notifyStatus(status: AdStatus, msg: String = "")
    fun attachAd(ad: NativeAdWrapper?)
}

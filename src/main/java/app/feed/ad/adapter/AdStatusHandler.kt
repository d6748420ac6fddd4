/*
 * Single-argument callback that accepts an ad status and does nothing with it.
 */
package app.feed.ad.adapter

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.jvm.internal.Lambda

object AdStatusHandler : Lambda<Unit>(1), Function1<AdStatus, Unit> {

    // 广告状态不做处理
    override fun invoke(p1: AdStatus) {
    }
}

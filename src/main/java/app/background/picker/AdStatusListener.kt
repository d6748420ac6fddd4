/*
 * Passes ad status events to the callback, firing it only for a non-null status whose ordinal is 6
 * and ignoring every other value.
 */
package app.background.picker

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.media.model.ValueConsumer

/**
 * 广告状态变化监听器
 */
class AdStatusListener<T>(val callback: () -> Unit) : ValueConsumer<T> {
    override fun accept(event: T?) {
        val status = event as AdStatus?
        if (status != null && status.ordinal == 6) {
            callback.invoke()
        }
    }
}

/*
 * Invokes the supplied action when an accepted value is an AdStatus whose ordinal is 6, and
 * ignores null or any other status.
 */
package app.ui.pagelist

import app.media.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * AdStatus 监听器
 */
class AdStatusConsumer<T>(val action: () -> Unit) : ValueConsumer<T> {
    override fun accept(t: T) {
        val status = t as AdStatus?
        if (status != null && status.ordinal == 6) {
            action()
        }
    }
}

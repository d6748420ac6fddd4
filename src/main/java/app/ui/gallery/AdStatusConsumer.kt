/*
 * Runs the stored callback when an AdStatus with ordinal 6 arrives; null and any other status are
 * ignored.
 */
package app.ui.gallery

import app.media.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusConsumer(val callback: () -> Unit) : ValueConsumer<AdStatus> {
    override fun accept(t: AdStatus?) {
        if (t != null && t.ordinal == 6) {
            callback.invoke()
        }
    }
}

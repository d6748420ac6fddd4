/*
 * Casts each value to AdStatusResult holding an AdRequest and reads its source without using it;
 * any other type throws ClassCastException.
 */
package app.main.ui.wallpaper.list

import app.ad.model.AdStatusResult
import ad.status.AdRequest
import app.media.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdSource

object AdSourceConsumer : ValueConsumer<Any?> {
    override fun accept(value: Any?) {
        val adStatusResult = value as AdStatusResult<*>
        val source: AdSource? = (adStatusResult.value as AdRequest).source
    }
}

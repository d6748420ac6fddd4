/*
 * A single shared ad status callback whose invoke does nothing.
 */
package lottery.ui.callbacks

import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal object AdStatusLogger : (AdStatus) -> Unit {
    override fun invoke(p1: AdStatus) {

    }

}

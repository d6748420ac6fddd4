/*
 * Passes each ad status straight to the wrapped function, adding nothing.
 */
package lottery.ui.callbacks

import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal class AdStatusDelegate(private val delegate: (AdStatus) -> Unit) :
    (AdStatus) -> Unit {
    override fun invoke(p1: AdStatus) {
        delegate(p1)
    }

}

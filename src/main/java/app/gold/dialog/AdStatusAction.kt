/*
 * Handles an ad status by its ordinal: ordinal 3 logs shutdown through AppBootstrap and then an
 * event, ordinal 4 logs only an event, and other statuses do nothing.
 */
package app.gold.dialog

import app.cache.mapping.EventDispatcher
import app.storage.AppBootstrap
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import oO00OO00.o0O00o.ooOo0Oo_2

class AdStatusAction(
    private val owner: GoldRewardDialog
) : (AdStatus) -> Unit {

    override fun invoke(status: AdStatus) {
        when (status.ordinal) {
            3 -> {
                AppBootstrap.logShutdown()
                EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 113))
            }
            4 -> EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 196))
            else -> {
            }
        }

    }
}

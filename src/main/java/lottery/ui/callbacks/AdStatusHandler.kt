/*
 * Reacts to ad status changes by enum ordinal: one status reports state, one resends the last spin
 * request, one shows a toast, and the rest are ignored.
 */
package lottery.ui.callbacks

import app.decimal.config.Gauge
import app.ui.flyanim.SourceManager
import app.ui.flyanim.ToastHelper
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import net.gandroidkuj.ujbctseasy.R

internal class AdStatusHandler(private val owner: LotteryResultObserver<*>) : (AdStatus) -> Unit {
    override fun invoke(p1: AdStatus) {
        // Matching on ordinal ties these branches to the declaration order of the AdStatus
        // constants.
        when (p1.ordinal) {
            3 -> {
                SourceManager.reportState()
            }
            6 -> {
                with(owner.owner) {
                    // Without a stored spin result there is nothing to resend, so the block exits.
                    val response = lastSpinResult ?: return@with
                    LotteryFragment.dispatchSpinRequest(this, response.weight, Gauge.instance.drawAmount())
                }
            }
            7 -> {
                ToastHelper.show(owner.owner.getString(R.string.s14))
            }
            else -> {

            }
        }


    }
}

/*
 * Handles a tap on the countdown dialog's reward button. It logs an event, disables the button and
 * asks AdHelper to show an ad through the dialog's child fragment manager. The ad callback then
 * does one of three things by status ordinal: reports state, sets result -1 and dismisses the
 * dialog, or shows a toast anchored to the close button.
 */
package app.gold.dialog

import android.view.View
import app.cache.mapping.EventDispatcher
import app.ad.interstitial.AdHelper
import app.gold.databinding.DialogCountdownBinding
import app.ui.flyanim.SourceManager
import app.ui.flyanim.ToastHelper
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import net.gandroidkuj.ujbctseasy.R
import oO00OO00.o0O00o.ooOo0Oo_2

class ActionViewHolder(private val owner: CountdownDialogFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 158))
        (owner.binding as DialogCountdownBinding).rewardButton.isEnabled = false
        AdHelper.showAd(
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 97), owner.childFragmentManager
        ) { status: AdStatus ->
            // AdStatus values are matched by ordinal
            when (status.ordinal) {
                3 -> SourceManager.reportState()
                6 -> {
                    owner.setResult(-1)
                    owner.dismissAllowingStateLoss()
                }
                7 -> ToastHelper.show(
                    owner.getString(R.string.s14),
                    (owner.binding as DialogCountdownBinding).closeButton
                )
            }
        }
    }
}

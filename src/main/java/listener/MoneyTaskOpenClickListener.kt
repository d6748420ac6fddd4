/*
 * Handles the money-task dialog's open click by logging an event, showing an ad through AdHelper
 * and reacting to the status it reports. A reward logs again and hands SourceActionHandler to
 * SourceManager. An error shows a toast inside the dialog, and a close ends the dialog with result
 * -2.
 */
package listener

import android.view.View
import app.ad.interstitial.AdHelper
import app.cache.mapping.EventDispatcher
import app.ui.flyanim.SourceManager
import app.ui.flyanim.ToastHelper
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import net.gandroidkuj.ujbctseasy.R
import oO00OO00.o0O00o.ooOo0Oo_2
import oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo

class MoneyTaskOpenClickListener(private val dialog: MoneyTaskDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(),7))
        AdHelper.showAd(ooOo0Oo_2.ooOooO0O(byteArrayOf(),72),dialog.childFragmentManager) {
            // Any status other than these three is ignored.
            when (it) {
                AdStatus.REWARD -> {
                    EventDispatcher.log(ooO0o0Oo.ooO0o0Oo(byteArrayOf(),21))
                    SourceManager.dispatchSource(SourceActionHandler)
                }
                AdStatus.ERROR -> {
                    ToastHelper.show(
                        dialog.getString(R.string.s14),
                        dialog.binding.container
                    )
                }
                AdStatus.CLOSE -> {
                    dialog.setResult(-2)
                    // Allowing state loss lets the dismiss still run if the ad reports its close
                    // after the dialog's state was saved.
                    dialog.dismissAllowingStateLoss()
                }
                else -> {}
            }
        }
    }
}

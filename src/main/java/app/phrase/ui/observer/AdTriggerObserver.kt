/*
 * Shows an interstitial ad in the fragment's child fragment manager when an observed count
 * qualifies, and hands the result to a status handler.
 */
package app.phrase.ui.observer

import androidx.lifecycle.Observer
import app.ad.interstitial.AdHelper
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import oO00OO00.o0O00o.ooOo0Oo_2

/**
 * 观察计数：计数不为 0 且是 4 的倍数时展示一次广告。
 */
class AdTriggerObserver(
    val fragment: PhraseFragment
) : Observer<Int?> {

    override fun onChanged(fetchInfo: Int?) {
        // For example, 8 shows an ad and 6 does not; a null count passes the zero check and then
        // throws at the !!.
        if (fetchInfo == 0 || fetchInfo!! % 4 != 0) return
        AdHelper.showAd(
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 188),
            fragment.childFragmentManager,
            AdStatusHandler(this)
        )
    }
}

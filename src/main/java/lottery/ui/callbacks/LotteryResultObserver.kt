package lottery.ui.callbacks

import androidx.lifecycle.Observer
import app.ad.interstitial.AdHelper
import app.animation.transition.AnimationEvent
import app.decimal.config.Gauge
import oO00OO00.o0O00o.ooOo0Oo_2

internal class LotteryResultObserver<T>(val owner: LotteryResultWrapper) :
    Observer<T> {
    override fun onChanged(value: T) {
        value as AnimationEvent<T>
        if (value.isStart) {
            owner.fragment.getLogger()
                .log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 122))
            owner.fragment.selectedIndex++
        } else if (value.isEnd) {
            owner.fragment.getLogger()
                .log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 57))

            if (owner.fragment.selectedIndex == 5) {
                owner.fragment.selectedIndex = 0
                AdHelper.showAd(
                    ooOo0Oo_2.ooOooO0O(byteArrayOf(), 179),
                    owner.fragment.childFragmentManager,
                    delegate = AdStatusDelegate(AdStatusHandler(this))
                )
            } else {
                with(owner.fragment) {
                    val response = lastResult ?: return@with
                    spin(response.weight, Gauge.instance.drawAmount())
                }
            }

        }
    }

}

/*
 * Observes animation events for the fragment. Each start event increments the fragment's counter.
 * When an end event finds the counter at 5, the counter is reset and an interstitial ad is shown.
 * Any other end event resends the last spin request.
 */
package lottery.ui.callbacks

import androidx.lifecycle.Observer
import app.ad.interstitial.AdHelper
import app.animation.transition.AnimationEvent
import app.decimal.config.Gauge
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import oO00OO00.o0O00o.ooOo0Oo_2

/**
 * owner is public because AdStatusHandler reaches the fragment through it.
 */
internal class LotteryResultObserver<T>(val owner: LotteryFragment) :
    Observer<T> {
    override fun onChanged(value: T) {
        // The cast throws ClassCastException if anything other than an AnimationEvent is emitted.
        value as AnimationEvent
        if (value.isStart()) {
            LotteryFragment.getLogger(owner)
                .debug(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 122))
            owner.counter++
        } else if (value.isEnd()) {
            LotteryFragment.getLogger(owner)
                .debug(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 57))

            // Example: with counter at 0, five starts bring it to 5, so the next end resets it and
            // shows the ad, whose status callback may resend the spin.
            if (owner.counter == 5) {
                owner.counter = 0
                AdHelper.showAd(
                    ooOo0Oo_2.ooOooO0O(byteArrayOf(), 179),
                    owner.childFragmentManager,
                    callback = AdStatusDelegate(AdStatusHandler(this))
                )
            } else {
                with(owner) {
                    val response = lastSpinResult ?: return@with
                    LotteryFragment.dispatchSpinRequest(this, response.weight, Gauge.instance.drawAmount())
                }
            }

        }
    }

}

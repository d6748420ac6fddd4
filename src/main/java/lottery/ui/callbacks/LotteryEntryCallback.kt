/*
 * Starts the entry animation and then the spin effect on each call, ignoring the Int.
 */
package lottery.ui.callbacks

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

internal class LotteryEntryCallback(private val fragment: LotteryFragment) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        LotteryFragment.startEntryAnimation(fragment)
        LotteryFragment.playSpinEffect(fragment)
    }

}

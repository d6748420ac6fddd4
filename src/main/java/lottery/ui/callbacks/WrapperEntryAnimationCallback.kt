package lottery.ui.callbacks

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

/**
 * On each call, ignores the Int and runs the entry animation followed by the spin effect.
 */
internal class WrapperEntryAnimationCallback(private val wrapper: LotteryFragment) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        LotteryFragment.startEntryAnimation(wrapper)
        LotteryFragment.playSpinEffect(wrapper)
    }
}

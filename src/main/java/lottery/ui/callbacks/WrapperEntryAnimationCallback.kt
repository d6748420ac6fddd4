package lottery.ui.callbacks

internal class WrapperEntryAnimationCallback(private val wrapper: LotteryFragmentWrapper) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        wrapper.fragment.startEntryAnimation()
        wrapper.fragment.playSpinEffect()
    }
}

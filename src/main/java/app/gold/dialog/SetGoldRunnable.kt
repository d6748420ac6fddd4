package app.gold.dialog

class SetGoldRunnable(
    private val target: RewardDialogFragment2,
) : Runnable {
    override fun run() {
        target.binding.goldView.setGoldNum(target.goldAmount)
    }
}

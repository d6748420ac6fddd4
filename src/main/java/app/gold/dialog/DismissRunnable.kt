package app.gold.dialog

class DismissRunnable(private val target: RewardDialogFragment2) : Runnable {
    override fun run() {
        target.setResultCode(-2)
        target.dismissAllowingStateLoss()
    }
}

/*
 * Sets result -2 on a RewardDialogFragment2, then dismisses it.
 */
package app.gold.dialog

class DismissRunnable(private val target: RewardDialogFragment2) : Runnable {
    override fun run() {
        target.setResult(-2)
        target.dismissAllowingStateLoss()
    }
}

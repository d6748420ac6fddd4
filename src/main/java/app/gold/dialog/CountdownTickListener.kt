/*
 * Counts down on a RewardDialogFragment's label each tick, and on the last tick, when
 * elapsedSeconds equals totalCount minus one, enables, clears and restyles that label.
 */
package app.gold.dialog

import net.gandroidkuj.ujbctseasy.R

class CountdownTickListener(
    private val dialog: RewardDialogFragment,
    private val totalCount: Long
) : Function1<Long, Unit> {
    override fun invoke(elapsedSeconds: Long) {

        // With totalCount 5, tick 0 shows 4 and tick 4 shows 0.
        val remaining = totalCount - elapsedSeconds - 1
        dialog.binding.countdownText.text = remaining.toString()

        if (elapsedSeconds == totalCount - 1) {
            dialog.binding.countdownText.isEnabled = true
            dialog.binding.countdownText.text = ""
            dialog.binding.countdownText.setBackgroundResource(R.drawable.g2f)
        }
    }
}

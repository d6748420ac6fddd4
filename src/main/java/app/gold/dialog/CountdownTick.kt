/*
 * Shows the remaining count, maxCount - l - 1, on each tick. With maxCount 4, ticks 0 to 3 show 3
 * down to 0. On the last tick the label is enabled and cleared, and the close button becomes
 * visible.
 */
package app.gold.dialog

import android.view.View
import app.module.gold.feature.databinding.DialogRewardBinding

class CountdownTick(
    private val owner: RewardDialogFragment2,
    private val maxCount: Long
) : (Long) -> Unit {

    override fun invoke(l: Long) {
        (owner.binding as DialogRewardBinding).countdownText.text = (maxCount - l - 1).toString()
        if (l == maxCount - 1) {
            (owner.binding as DialogRewardBinding).countdownText.isEnabled = true
            (owner.binding as DialogRewardBinding).countdownText.text = ""
            (owner.binding as DialogRewardBinding).closeButton.visibility = View.VISIBLE
        }
    }
}

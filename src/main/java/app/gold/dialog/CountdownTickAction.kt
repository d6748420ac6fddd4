/*
 * Writes total - progress - 1 to the countdown text on each tick, then on the last tick clears the
 * text and shows the reward view. With total 4 it displays 3, 2, 1, then blank.
 */
package app.gold.dialog

import android.view.View
import app.feature.reward.gold.databinding.CountdownTickBinding

class CountdownTickAction(
    private val owner: AdDialogFragment,
    private val total: Long
) : (Long) -> Unit {

    override fun invoke(progress: Long) {
        with(owner.binding as CountdownTickBinding) {
            countdownText.text = "${total - progress - 1}"
            if (progress == total - 1) {
                countdownText.text = ""
                rewardView.visibility = View.VISIBLE
            }
        }
    }
}

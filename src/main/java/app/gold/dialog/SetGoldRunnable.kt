/*
 * Shows the target's goldAmount in its gold view, and the cast throws unless binding is a
 * DialogRewardBinding.
 */
package app.gold.dialog

import app.module.gold.feature.databinding.DialogRewardBinding

class SetGoldRunnable(
    private val target: RewardDialogFragment2,
) : Runnable {
    override fun run() {
        (target.binding as DialogRewardBinding).goldView.setGoldNum(target.goldAmount)
    }
}

/*
 * Reveals the countdown dialog's close button when the emitted progress equals total - 1, the last
 * tick; null and earlier values change nothing.
 */
package app.gold.dialog

import android.view.View
import app.gold.databinding.DialogCountdownBinding

class CountdownEndAction(
    private val owner: CountdownDialogFragment,
    private val total: Long
) : (Long?) -> Unit {

    override fun invoke(progress: Long?) {
        if (progress == total - 1) {
            with(owner.binding as DialogCountdownBinding) {
                closeButton.visibility = View.VISIBLE
            }
        }
    }
}

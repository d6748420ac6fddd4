package app.gold.dialog

import android.view.View
import app.feature.reward.gold.databinding.CountdownEndBinding

class CountdownEndAction(
    private val owner: CountdownDialogFragment,
    private val total: Long
) : (Long?) -> Unit {

    override fun invoke(progress: Long?) {
        if (progress == total - 1) {
            with(owner.binding as CountdownEndBinding) {
                closeView.visibility = View.VISIBLE
            }
        }
    }
}

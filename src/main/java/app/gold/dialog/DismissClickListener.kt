/*
 * On click, sets result -2 on the reward dialog and then dismisses it, allowing state loss.
 */
package app.gold.dialog

import android.view.View

class DismissClickListener(
    private val dialog: RewardDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}

/*
 * Closes a GoldRewardDialog on click after setting its result to -2.
 */
package app.gold.dialog

import android.view.View

class CloseClickListener(
    private val dialog: GoldRewardDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}

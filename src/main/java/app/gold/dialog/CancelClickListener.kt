/*
 * Sets result -2 on a RewardDialogFragment and dismisses it on tap.
 */
package app.gold.dialog

import android.view.View

class CancelClickListener(private val dialog: RewardDialogFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }

}

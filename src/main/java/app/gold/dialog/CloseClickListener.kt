package app.gold.dialog

import android.view.View

class CloseClickListener(
    private val dialog: GoldRewardDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}

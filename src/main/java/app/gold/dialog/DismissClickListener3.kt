/*
 * Closes a CountdownDialogFragment on click after setting its result to -2.
 */
package app.gold.dialog

import android.view.View

class DismissClickListener3(
    private val dialog: CountdownDialogFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}

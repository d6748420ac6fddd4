/*
 * Dismiss button handler: stores result -2 on the fragment, then dismisses even if state was
 * already saved.
 */
package app.gold.dialog

import android.view.View

class DismissClickListener2(
        val fragment: GoldRewardDialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.setResult(-2);
        fragment.dismissAllowingStateLoss();
    }
}

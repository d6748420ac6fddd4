/*
 * Forwards clicks to the toolbar listener's wallet callback, and does nothing when the listener is
 * null.
 */
package app.ui.header

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

class ToolbarMenuClickListener(val toolbar: CommonHeaderToolbar) : View.OnClickListener {
   override fun onClick(v: View?) {
      toolbar.listener?.onWalletClick()
   }
}

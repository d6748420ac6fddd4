/*
 * Forwards clicks to the toolbar listener's back callback, and does nothing when the listener is
 * null.
 */
package app.ui.header

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

class ToolbarBackClickListener(val toolbar: CommonHeaderToolbar) : View.OnClickListener {
   override fun onClick(v: View?) {
      toolbar.listener?.onBackClick()
   }
}

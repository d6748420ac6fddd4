/*
 * Passes true to one optional consumer when the sheet settles and to another on dismiss; a null
 * consumer skips that event.
 */
package app.ui.dialog.sheet.callback

import app.media.model.ValueConsumer
import ui.sheet.listener.SheetCallback

class DismissSettleCallback(
    private val settleListener: ValueConsumer<Boolean>?,
    private val dismissListener: ValueConsumer<Boolean>?
) : SheetCallback {
    
    override fun onSettled() {
        settleListener?.accept(true)
    }
    
    override fun onDismiss() {
        dismissListener?.accept(true)
    }
    
}

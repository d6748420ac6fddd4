/*
 * Relays sheet settle and dismiss events to two optional consumers, passing true; a null consumer
 * leaves that event unhandled.
 */
package app.ui.dialog.sheet.callback

import app.media.model.ValueConsumer
import ui.sheet.listener.SheetCallback

class ConsumerSheetCallback(
    val settleListener: ValueConsumer<Boolean>?,
    val dismissListener: ValueConsumer<Boolean>?,
) : SheetCallback {

    override fun onSettled() {
        settleListener?.accept(true)
    }

    override fun onDismiss() {
        dismissListener?.accept(true)
    }
}

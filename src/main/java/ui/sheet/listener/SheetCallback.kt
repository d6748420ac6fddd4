/*
 * Two no-argument callbacks, one for dismissal and one for settling.
 */
package ui.sheet.listener

interface SheetCallback {
    fun onDismiss()
    fun onSettled()
}

/*
 * Mutable view settings: alpha defaults to 255, clickable true, sizes zero, not hideable, and no
 * anchor view.
 */
package ui.sheet.model

import android.view.View

class ViewState {
    var alpha: Int = 255
    var clickable: Boolean = true
    var height: Int = 0
    var hideable: Boolean = false
    var width: Int = 0
    var anchor: View? = null
}

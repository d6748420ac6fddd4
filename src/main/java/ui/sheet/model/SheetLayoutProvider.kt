/*
 * Supplies sheet content either by inflating a view or as a layout resource id, along with
 * maximum, minimum and peek heights.
 */
package ui.sheet.model

import android.view.LayoutInflater
import android.view.View

interface SheetLayoutProvider {
    fun createView(layoutInflater: LayoutInflater): View
    fun getLayoutRes(): Int
    fun getMaxHeight(): Int
    fun getMinHeight(): Int
    fun getPeekHeight(): Int
}

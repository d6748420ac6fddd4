/*
 * Receives the clicked view and returns a Boolean result to the caller.
 */
package ui.sheet.listener

import android.view.View

interface ClickListener {
    fun onClick(view: View): Boolean
}

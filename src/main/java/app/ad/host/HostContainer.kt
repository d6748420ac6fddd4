/*
 * Declares a view host: optional activity and parent, view adding, lookup, closing.
 */
package app.ad.host

import android.app.Activity
import android.view.ViewGroup

interface HostContainer {
    val activity: Activity?
    val parent: ViewGroup?
    fun addView(view: Any)
    fun hasView(view: Any): Boolean
    fun close()
}

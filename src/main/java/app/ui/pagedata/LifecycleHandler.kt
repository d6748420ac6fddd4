/*
 * Callbacks an implementer receives for lifecycle events, for preparing, binding and unbinding an
 * AdRequest, for attaching or detaching a TypedItem, and for visibility changes.
 */
package app.ui.pagedata

import ad.status.AdRequest
import android.content.Context

interface LifecycleHandler {
    fun onCreate()
    fun onResume()
    fun onStop()
    fun onDestroy()
    fun onPrepare(context: Context, catalog: AdRequest)
    fun onBind(context: Context, catalog: AdRequest)
    fun onUnbind(context: Context, catalog: AdRequest)
    fun onAttach(context: Context, dependency: TypedItem)
    fun onDetach(context: Context, dependency: TypedItem)
    fun onVisibilityChanged(visible: Boolean)
}

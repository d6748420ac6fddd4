/*
 * Walks a Context's wrapper chain to find the LifecycleOwner hosting it, so code that holds only a
 * Context can tie work to that host.
 */
package app.common.utils.view

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

object ViewTracker {
    /** The lifecycle owner (the activity) behind [context], else [fallback]. */
    fun findHost(context: Context, fallback: LifecycleOwner? = null): LifecycleOwner? {
        var current: Context? = context
        // The walk stops at the first context that is not a ContextWrapper, and that context is
        // never tested itself.
        while (current is ContextWrapper) {
            if (current is LifecycleOwner) return current
            current = current.baseContext
        }
        return fallback
    }
}

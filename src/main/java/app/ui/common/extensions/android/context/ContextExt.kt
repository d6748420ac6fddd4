package app.ui.common.extensions.android.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity that this context is, or wraps; null when there is none. */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

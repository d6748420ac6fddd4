package base.util.theme

import android.content.Context
import android.util.TypedValue

/** Colours of the context's theme. */
object ThemeColors {
    /** The theme's primary colour (`colorPrimary`). */
    fun primary(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
        return value.data
    }
}

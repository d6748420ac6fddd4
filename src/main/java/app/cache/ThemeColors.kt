/*
 * Gives the theme's colorPrimary resource id, or a fixed color resource when the theme has none.
 */
package app.cache

import android.content.Context
import android.util.TypedValue
import com.qq.e.R

fun resolvePrimaryColor(context: Context): Int {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
    return if (typedValue.resourceId != 0) {
        typedValue.resourceId
    } else {
        net.gandroidkuj.ujbctseasy.R.color.pbd
    }
}

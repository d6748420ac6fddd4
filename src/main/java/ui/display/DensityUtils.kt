/*
 * Converts dp to whole pixels by scaling with the display density and rounding half up.
 */
@file:JvmName("DensityUtils")

package ui.display

import android.content.Context

fun dpToPx(context : Context, dp: Float): Int {
    val scale = context.applicationContext.resources.displayMetrics.density
    return (dp * scale + 0.5f).toInt();
}

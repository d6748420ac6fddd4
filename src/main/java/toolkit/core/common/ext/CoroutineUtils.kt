/*
 * Converts dp to pixels by the screen density; for example 8 dp at density 2.0 gives 16.0 px.
 */
package toolkit.core.common.ext

import android.content.Context

object CoroutineUtils {
    /** [value] dp in pixels. */
    @JvmStatic
    fun dp(context: Context, value: Int): Float = value * context.resources.displayMetrics.density
}

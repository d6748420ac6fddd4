/*
 * Converts dp to pixels using the display metrics of the application context held by the DI
 * component.
 */
package app.ui.flyanim

import android.util.TypedValue
import app.core.di.AppComponentHolder as StateHolder

object DimensionUtils {

    /**
     * 将DP转换像素点
     *
     * @param dp DP值
     * @return 像素点
     */
    @JvmStatic
    fun dpToPx(dp: Float): Float {
        // The result is dp times the display density. For example, 10dp at a density of 2.0 gives
        // 20px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            StateHolder.baseAppComponent.context().getResources().getDisplayMetrics()
        )
    }
}

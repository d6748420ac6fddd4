// Stand-in for AndroidAutoSize's me.jessyan.autosize.utils.ScreenUtils (not served): the screen size in pixels.
package me.jessyan.autosize.utils

import android.content.Context

object ScreenUtils {
    @JvmStatic
    fun getScreenSize(context: Context?): IntArray {
        val metrics = (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }
}

/*
 * Computes a view's pixel rectangle on the screen: its window location is wrapped into the
 * display's real width and height, sized by its measured dimensions, then moved back by the given
 * offsets.
 */
package ui.display

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import core.strings.StringDecoder
import ui.common.strings.crypto.codec.StringCipher

/**
 * 获取view在窗口上的实际像素区域
 */
fun View.locationRect(
    offsetX: Int,
    offsetY: Int
): Rect {
    val location = IntArray(2)
    getLocationInWindow(location)

    //获取屏幕宽度
    val windowManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 81))
        as WindowManager

    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getRealMetrics(displayMetrics)
    val width: Int = displayMetrics.widthPixels

    //获取屏幕高度
    val windowManager1 = context.getSystemService(StringCipher.decode(byteArrayOf(), 170))
        as WindowManager
    val displayMetrics1 = DisplayMetrics()
    windowManager1.defaultDisplay.getRealMetrics(displayMetrics1)
    val height: Int = displayMetrics1.heightPixels

    // The modulo wraps coordinates that lie beyond the display, so x=1200 with width 1080 gives
    // 120.
    var x: Int = location[0] % width
    var y: Int = location[1] % height
    // Kotlin's % keeps the sign of the dividend, so x=-30 becomes 1050 for width 1080.
    if (x < 0) x += width
    if (y < 0) y += height

    val rect = Rect()
    rect.set(x, y, x + measuredWidth, y + measuredHeight)

    rect.offset(-offsetX, -offsetY)
    return rect
}

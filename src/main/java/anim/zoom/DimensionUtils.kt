/*
 * Converts between pixels and dp with the system display density, rounding to whole numbers, and
 * formats floats.
 */
package anim.zoom

import android.content.res.Resources

import kotlin.math.roundToInt

import oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo

fun Float.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).roundToInt()

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

fun formatFloat(value: Float, precision: Int): String {
    // The precision is appended as text to the decoded pattern prefix.
    return String.format(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 12) + precision + "", value)
}

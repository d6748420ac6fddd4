// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.util.misc.common

import android.text.Spannable
import android.text.style.ForegroundColorSpan

object TextHelper {
    @JvmStatic
    fun concatDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }
}

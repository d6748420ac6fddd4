// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.util.text.span

import android.text.Spannable
import android.text.style.ForegroundColorSpan

/**
 * Text glue: the append methods add the bytes read as UTF-8 and then the string form of value, and
 * setColorSpan colours a range.
 */
object TextHelpers {
    /**
     * A null value appends the text null, and the builder passed in is the one returned.
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    /**
     * Returns the builder's whole text, including anything it held before this call.
     */
    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        // start and end must lie within text with start not past end, or the span is rejected.
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }
}

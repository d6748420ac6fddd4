// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.core.helper

import android.text.Spannable
import android.text.style.ForegroundColorSpan

/**
 * Turns byte arrays into text by reading them as UTF-8, and colors ranges of spannable text.
 */
object TextHelper {
    /**
     * Returns the same builder it was given, so calls can chain; a null value is appended as the
     * text "null".
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    /**
     * The start and end must lie within the text's length, or setSpan throws.
     */
    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }
}

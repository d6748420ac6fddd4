// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.text

import android.text.Spannable
import android.text.style.ForegroundColorSpan

/**
 * Each helper appends to the caller's StringBuilder, so chained calls build one string. Those
 * returning StringBuilder leave it open for more, and those returning String finish it.
 */
object ByteArrayTextReaderC {
    /**
     * Appends value and then end, and returns the whole builder; builder "a", value 1 and end ')'
     * give "a1)".
     */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    /**
     * The bytes are read as UTF-8 and placed before value.
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendWithLabel(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendWithPrefix(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun buildWithLabel(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun buildWithPrefix(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    /**
     * Returns everything in the builder, not only the text just appended.
     */
    @JvmStatic
    fun readDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        // start and end must lie within text, and flags set how the span grows when text is
        // inserted at its edges.
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }
}

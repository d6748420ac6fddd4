// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package core.text.builder.helper

import android.text.Spannable
import android.text.style.ForegroundColorSpan

/**
 * Builder helpers over UTF-8 bytes, plus a colour span setter.
 */
object ByteArrayTextReaderC {
    /**
     * Returns the builder's whole content, not only the part just appended.
     */
    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    /**
     * Also appends value, with null written as the text null, and returns the builder itself.
     */
    @JvmStatic
    fun appendDecodedWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendSuffixAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        // Colours the text from start up to end; a reversed or out-of-range span makes setSpan
        // throw.
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }
}

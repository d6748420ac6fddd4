// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.citypicker.adapter.listener.reader

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object ByteArrayTextReaderC {
    /**
     * Adds the bytes as UTF-8 text, then value, and hands back the same builder so calls can
     * chain.
     */
    @JvmStatic
    fun appendText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    /**
     * Returns builder's whole content after the append, not just the text read from bytes.
     */
    @JvmStatic
    fun readLabelText(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun readText(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    /**
     * style is a Typeface style constant such as bold or italic, applied over start to end.
     */
    @JvmStatic
    fun setStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(StyleSpan(style), start, end, flags)
    }
}

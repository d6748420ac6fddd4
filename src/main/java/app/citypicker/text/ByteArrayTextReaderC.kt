/*
 * Colors a range of a Spannable by attaching a ForegroundColorSpan to it.
 */
package app.citypicker.text

import android.text.Spannable
import android.text.style.ForegroundColorSpan

object ByteArrayTextReaderC {
    fun applySpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }
}

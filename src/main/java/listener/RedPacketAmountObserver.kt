/*
 * Shows an amount in the red-packet dialog's amountText each time the observed LiveData emits. The
 * number is enlarged and colored, and the appended '元' is left plain; RedPacketLiveDataBinder
 * registers it.
 */
package listener

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Observer
import app.animation.transition.AnimationEvent
import oO00OO00.o0O00o.ooOo0Oo_2

class RedPacketAmountObserver<T>(private val owner: RedPacketLiveDataBinder) : Observer<T> {

    override fun onChanged(value: T) {
        // The cast throws ClassCastException if the LiveData emits anything other than an
        // AnimationEvent.
        val data = value as AnimationEvent
        if (data.hasText()) {
            val form = owner.dialog.binding.amountText
            val textLine = data.text + '元'
            val keyword = data.text
            // parseColor throws IllegalArgumentException for an unrecognised color string, and a
            // parsed value of 0 skips the styling.
            val colorVal = Color.parseColor(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 248))
            val builder: SpannableString = SpannableString(textLine)
            if (keyword != null && colorVal != 0) {
                // textLine begins with keyword, so start is 0 whenever keyword is non-null; for
                // example, "1.5" gives "1.5元" with spans over indices 0 to 3.
                val start = textLine.indexOf(keyword)
                if (start >= 0) {
                    val end = start + keyword.length
                    val sizeSpan =
                        AbsoluteSizeSpan(53, true)
                    builder.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val colorSpan =
                        ForegroundColorSpan(colorVal)
                    builder.setSpan(colorSpan, start, start + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            form.text = builder
        }
    }
}

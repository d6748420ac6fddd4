/*
 * Shows a dismissible description screen: a tap on the root layout closes the activity, and the
 * text view displays a decoded message in which one decoded keyword is enlarged, colored and
 * bolded. The keyword color is parsed from a decoded color string, which Color.parseColor rejects
 * with an exception if it is not a valid color. Styling happens only when that color is not 0 and
 * the keyword occurs in the text.
 */
package app.description

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route

import net.gandroidkuj.ujbctseasy.R

import app.strings.StringDecoder

@Route(path = "/rp/androidData")
class DescriptionActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(getDrawable(R.drawable.gkr) )
        setContentView(R.layout.w0i)
        
        findViewById<RelativeLayout>(R.id.root_layout).setOnClickListener{
            finish()
        }

        findViewById<TextView>(R.id.desc).apply {
            val text = StringDecoder.decode(byteArrayOf(), 172)
            val keywords = StringDecoder.decode(byteArrayOf(), 156)
            val keywordsRed = Color.parseColor(StringDecoder.decode(byteArrayOf(), 227))

            val spannable = SpannableString(text)
            // A parsed value of 0, fully transparent black such as "#00000000", skips all styling
            // and leaves plain text.
            if (keywordsRed != 0) {
                // 关键字：放大、着色并加粗
                val keywordsStart = text.indexOf(keywords)
                // indexOf returns -1 when the keyword is absent, so no span is set, and only the
                // first occurrence is styled.
                if (keywordsStart >= 0) {
                    // Example: a keyword of length 3 found at index 4 gives spans covering [4, 7).
                    val keywordsEnd = keywordsStart + keywords.length
                    // Size 22 with dip set to true is in density-independent pixels, and
                    // EXCLUSIVE_EXCLUSIVE keeps each span from growing over text inserted at
                    // either edge.
                    spannable.setSpan(
                        AbsoluteSizeSpan(22, true),
                        keywordsStart, keywordsEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(keywordsRed),
                        keywordsStart, keywordsStart+keywords.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        keywordsStart, keywordsStart+keywords.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            setText(spannable)
        }
    }
}

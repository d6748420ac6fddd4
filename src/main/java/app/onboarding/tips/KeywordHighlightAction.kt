package app.onboarding.tips

import android.graphics.Color
import android.text.SpannableString
import app.text.ByteArrayTextReaderC
import app.text.Decoder
import kotlin.random.Random

class KeywordHighlightAction(private val host: HighlightHost) {

    fun invoke(): Boolean {
        val seed = (1..10).random(Random.Default).toString()
        val builder = StringBuilder()
        ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 0xBE, builder, seed)
        val text = ByteArrayTextReaderC.readDecoded(byteArrayOf(), 0xA7, builder)

        val suggestion = host.pages
        val keys = arrayOf<String?>(seed)
        val color = Color.parseColor(Decoder.decode(byteArrayOf(), 0x49))
        val spanned = SpannableString(text)
        // Colour the first occurrence of each key; stops at the first key that is missing
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = text.indexOf(key)
                    if (start < 0) {
                        break
                    }
                    ByteArrayTextReaderC.setColorSpan(color, spanned, start, key.length + start, 33)
                }
            }
        }

        suggestion.setHighlight(spanned)
        return true
    }
}

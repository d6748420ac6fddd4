/*
 * Deletes the item held in the page's fragmentRef, clears that reference, and shows the freed
 * amount in the page's current suggestion. The freed amount is formatted and put into a decoded
 * message. The formatted text is then coloured inside that message, and the result becomes the
 * suggestion's tooltip.
 */
package app.onboarding.tips

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import app.core.helper.TextHelper
import app.core.text.ByteStringDecoder
import app.helper2.SizeFormatter
import codec.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope

internal class HighlightKeywordsLambda(
    private val page: PageContentProvider,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val r = page.fragmentRef.get()

        // r.modified is counted only when SizeFormatter.delete returns true, so a null reference
        // or a failed delete gives 0L.
        val cleared =
            if (r != null) {
                var freed = 0L
                if (SizeFormatter.delete(r.path)) {
                    freed += r.modified
                }
                freed
            } else {
                0L
            }

        // The reference is cleared even when the delete failed, so a second run finds null and
        // reports zero.
        page.fragmentRef.set(null)

        val size = SizeFormatter.format(cleared)

        val builder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 110, builder, size)
        val extra = TextHelper.buildDecoded(byteArrayOf(), 32, builder)

        page.currentSuggestion.text = StringDecoder.decode(byteArrayOf(), 210)

        val suggestion = page.currentSuggestion
        val keys = arrayOf<String?>(size)
        val color = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 138))
        val highlighted = SpannableString(extra)
        // Colours the first match of each key inside the message
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = extra.indexOf(key)
                    // A key missing from the message ends the loop; with the single key here, that
                    // only leaves the tooltip uncoloured.
                    if (start < 0) {
                        break
                    }
                    TextHelper.setColorSpan(color, highlighted, start, key.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        suggestion.tooltip = highlighted
    }
}

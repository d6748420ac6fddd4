/*
 * Renders a sync request into three text views of a phrase fragment: the target offset, a count
 * derived from the window, and a hint about remaining steps. Each number is placed in a decoded
 * line, and when the parsed colour is non-zero its first occurrence gets a colour span and a style
 * span. The remaining step count is also stored on the fragment.
 */
package app.phrase.ui.observer

import android.graphics.Color
import android.text.SpannableString
import app.common.codec.strings.internal.StringDecoder
import app.common.text.span.ByteArrayTextReaderC
import app.timing.SyncRequest
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import support.lifecycle.LiveDataObserver
import lib.text.TextDecoder

class PhraseCountObserver(private val fragment: PhraseFragment) :
    LiveDataObserver<SyncRequest> {
    override fun onChanged(request: SyncRequest) {
        val target = request.target
        val offset = target.offset
        val offsetText = offset.toString()
        val offsetView = fragment.binding.offsetView
        // The line is a decoded prefix followed by the offset, so indexOf below finds the number's
        // first occurrence, which falls inside the prefix if the prefix holds the same digits.
        val offsetLine = StringDecoder.decode(byteArrayOf(), 14) + offsetText + ""
        val offsetKeys = arrayOf<String?>(offsetText)
        val offsetColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 104))
        val offsetSpan = SpannableString(offsetLine)
        // Colour and bold the first occurrence of each key in the line
        if (offsetColor != 0) {
            for (key in offsetKeys) {
                if (key != null) {
                    val start = offsetLine.indexOf(key)
                    if (start < 0) {
                        // A key that is not found stops the loop; with a single key, this only
                        // skips the styling.
                        break
                    }
                    ByteArrayTextReaderC.applyColorSpan(offsetColor, offsetSpan, start, key.length + start, 33)
                    ByteArrayTextReaderC.applyStyleSpan(1, offsetSpan, start, key.length + start, 33)
                }
            }
        }
        offsetView.text = offsetSpan
        val window = request.window
        val capacity = window.capacity
        val minValue = window
            .minValue
        // The count is capacity minus minValue, clamped at zero: capacity 8 and minValue 3 give 5,
        // while capacity 2 and minValue 3 give 0.
        var count = 0
        if (capacity > minValue)
            count = capacity - minValue
        val countText = count.toString()
        val countView = fragment.binding.countView
        val countLine = TextDecoder.decode(byteArrayOf(), 1) + countText + ""
        val countKeys = arrayOf<String?>(countText)
        val countColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 109))
        val countSpan = SpannableString(countLine)
        if (countColor != 0) {
            for (key in countKeys) {
                if (key != null) {
                    val start = countLine.indexOf(key)
                    if (start < 0) {
                        break
                    }
                    ByteArrayTextReaderC.applyColorSpan(countColor, countSpan, start, key.length + start, 33)
                    ByteArrayTextReaderC.applyStyleSpan(1, countSpan, start, key.length + start, 33)
                }
            }
        }
        countView.text = countSpan
        // Remaining steps are 5 minus stepCount, so a stepCount of 2 leaves 3; the raw value,
        // which can be negative, is stored on the fragment.
        val temp = 5 - window.stepCount
        fragment.remaining = temp
        // Zero or fewer remaining steps shows a fixed decoded message with no spans.
        if(temp<=0){
            fragment.binding.hintView.text = StringDecoder.decode(byteArrayOf(), 190)
        }else{
            val count = temp.toString()
            val hintView = fragment.binding.hintView
            val builder = StringBuilder()
            // The hint is built in a StringBuilder from two decoded pieces with the remaining
            // count inserted, then highlighted like the other lines.
            ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 136, builder, count)
            val hintLine = ByteArrayTextReaderC.finishDecoded(byteArrayOf(), 115, builder)
            val hintKeys = arrayOf<String?>(count)
            val hintColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 150))
            val hintSpan = SpannableString(hintLine)
            if (hintColor != 0) {
                for (key in hintKeys) {
                    if (key != null) {
                        val start = hintLine.indexOf(key)
                        if (start < 0) {
                            break
                        }
                        ByteArrayTextReaderC.applyColorSpan(hintColor, hintSpan, start, key.length + start, 33)
                        ByteArrayTextReaderC.applyStyleSpan(1, hintSpan, start, key.length + start, 33)
                    }
                }
            }
            hintView.text = hintSpan
        }
    }
}

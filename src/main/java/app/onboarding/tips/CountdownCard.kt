package app.onboarding.tips

import android.graphics.Color
import android.text.SpannableString
import net.gandroidkuj.ujbctseasy.R
import app.battery.BatteryMonitor
import app.cache.dao.FilterRule
import app.cache.dao.ShelfGroup
import app.cache.dao.Suggestion
import app.onboarding.AdRequest
import app.text.ByteArrayTextReaderC
import app.text.Decoder
import app.text.StringDecoder
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

class CountdownCard : AdRequest() {

    override val iconRes: Int get() = R.drawable.ou5

    /** Scaled remaining time as text; the hours part is only shown when non-zero. */
    val remainingText: String

    init {
        val totalMs = TimeUnit.HOURS.toMillis(27) + TimeUnit.MINUTES.toMillis(13)
        val scaledMs = Math.round(totalMs.toDouble() * BatteryMonitor.state.level / 100.0)
        val totalSec = scaledMs / 1000L
        val totalMin = totalSec / 60L
        val hours = totalMin / 60L
        val minutes = totalMin - hours * 60L
        remainingText = if (hours > 0L) "$hours${StringDecoder.decode(byteArrayOf(), 0xEA)}$minutes"
        else {
            "$minutes"
        }
    }

    override fun buildSections(): ShelfGroup {
        val actions = mutableListOf<FilterRule>()

        actions.add(FilterRule(StringDecoder.decode(byteArrayOf(), 0xC6)) {
            host().showMessage(Decoder.decode(byteArrayOf(), 132))
            delay(700)
            true
        })

        actions.add(FilterRule(StringDecoder.decode(byteArrayOf(), 0x45)) {
            delay(700)
            true
        })

        return ShelfGroup(StringDecoder.decode(byteArrayOf(), 0x06), "", actions)
    }

    override fun createDefaultConfig(): Suggestion {
        val type = Decoder.decode(byteArrayOf(), 138)
        val title = StringDecoder.decode(byteArrayOf(), 0x60)
        val action = Decoder.decode(byteArrayOf(), 60)
        val badge = StringDecoder.decode(byteArrayOf(), 0x2F)
        val content = ByteArrayTextReaderC.appendAndBuild(
            StringBuilder().append(Decoder.decode(byteArrayOf(), 237)), remainingText, '\u949F'
        )
        val keys = arrayOf<String?>(ByteArrayTextReaderC.appendAndBuild(StringBuilder(), remainingText, '\u949F'))
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 70))
        val highlightedTitle = SpannableString(content)
        // Colour the first occurrence of each key; stops at the first key that is missing
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    if (start < 0) {
                        break
                    }
                    ByteArrayTextReaderC.setColorSpan(color, highlightedTitle, start, key.length + start, 33)
                }
            }
        }
        val badgeLabel = StringDecoder.decode(byteArrayOf(), 67)
        val suggestion = Suggestion(4, type, title, "", action, badge, highlightedTitle, badgeLabel, "")
        suggestion.index = 14
        return suggestion
    }
}

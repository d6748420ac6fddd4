/*
 * Supplies a card to the AdRequest base class: an icon, a default Suggestion whose index is set to
 * 2, and a ShelfGroup of three FilterRule steps. Only the first step does any work. It kills
 * background apps and writes a message into currentSuggestion.text, a property that comes from the
 * base class.
 */
package app.onboarding.tips

import app.helper2.BackgroundAppKiller
import app.cache.dao.FilterRule
import app.cache.dao.ShelfGroup
import app.cache.dao.Suggestion
import app.onboarding.AdRequest
import app.util.format.codec.LabelFormatter
import app.util.text.codec.internal.TextDecoder
import kotlin.random.Random
import kotlinx.coroutines.delay
import net.gandroidkuj.ujbctseasy.R
import support.text.StringDecoder

/**
 * Provides the optimization card: its icon, its default config and the three
 * steps run by its action, each of which waits 700 ms before reporting success.
 */
class TipsSectionProvider : AdRequest() {

    override val iconRes = R.drawable.pk_

    /**
     * Fields are passed by position, and two of them are empty strings; the index is assigned
     * afterwards through also, so the returned object carries index 2.
     */
    override fun createDefaultConfig(): Suggestion = Suggestion(
        1,
        StringDecoder.decode(byteArrayOf(), 84),
        TextDecoder.decode(byteArrayOf(), 119),
        "",
        StringDecoder.decode(byteArrayOf(), 165),
        TextDecoder.decode(byteArrayOf(), 43),
        StringDecoder.decode(byteArrayOf(), 229),
        TextDecoder.decode(byteArrayOf(), 244),
        ""
    ).also { it.index = 2 }

    override fun buildSections(): ShelfGroup {
        val groups = mutableListOf<FilterRule>()

        // The message is a decoded prefix formatted with the kill count, then a random integer
        // from 15 to 25 inclusive (for example 18), then a decoded suffix; the step then waits 700
        // ms and reports success.
        groups.add(FilterRule(
            label = StringDecoder.decode(byteArrayOf(), 6),
            action = {
                val killed = BackgroundAppKiller.killBackgroundApps()
                val builder = StringBuilder()
                LabelFormatter.appendDecoded(byteArrayOf(), 216, builder, killed)
                currentSuggestion.text = builder.append(TextDecoder.decode(byteArrayOf(), 159))
                    .append((15..25).random(Random))
                    .append(StringDecoder.decode(byteArrayOf(), 16)).toString()
                delay(700L)
                true
            }
        ))
        // This step and the next do no work: each only suspends for 700 ms and returns true.
        groups.add(FilterRule(
            label = StringDecoder.decode(byteArrayOf(), 94),
            action = {
                delay(700L)
                true
            }
        ))
        groups.add(FilterRule(
            label = TextDecoder.decode(byteArrayOf(), 221),
            action = {
                delay(700L)
                true
            }
        ))

        // The steps keep the order in which they were added.
        return ShelfGroup(StringDecoder.decode(byteArrayOf(), 169), "", groups)
    }
}

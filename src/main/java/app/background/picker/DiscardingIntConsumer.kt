/*
 * Int consumer that ignores every value it receives, null included.
 */
package app.background.picker

import app.media.model.ValueConsumer

object DiscardingIntConsumer : ValueConsumer<Int> {
    override fun accept(it: Int?) { /* Do nothing. */ }
}

/*
 * Holds an award amount and an enabled flag on top of ElapsedTimer, and puts the default amount
 * back when the timer restarts.
 */
package app.game.award.model

import app.core.format.strings.StringBuilderDecoder
import data.json.ElapsedTimer
import text.codec.StringDecoder

data class RewardSlot(
    var amount : Int = 50,
    var enabled: Boolean = true
) : ElapsedTimer() {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 253)).append(amount)
            .append(StringDecoder.decode(byteArrayOf(), 205)).append(enabled)
        return StringBuilderDecoder.appendAndBuild(byteArrayOf(107), 66, builder)
    }

    /**
     * Runs the base restart first, then resets amount to 50; enabled keeps its current value.
     */
    override fun restart() {
        super.restart()
        amount=50
    }
}

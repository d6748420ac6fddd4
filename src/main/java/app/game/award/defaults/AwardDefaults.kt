/*
 * Builds two lazily created weighted pickers for award selection: one over decoded text entries
 * and one over GameAwardType values. Each entry is wrapped in a WeightedPicker.AdQueueNode and
 * added with an integer weight, and each picker is built on its first read.
 */
package app.game.award.defaults

import app.cache.mapping.WeightedPicker
import app.core.text.codec.bytes.ByteStringDecoder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import text.codec.StringDecoder

class AwardDefaults {
    /**
     * The five text weights are 10, 10, 20, 20 and 70, so they sum to 130.
     */
    val textAwards by lazy {
        WeightedPicker<String>().apply {
            add(WeightedPicker.AdQueueNode(ByteStringDecoder.decode(byteArrayOf(), 194)), 10)
            add(WeightedPicker.AdQueueNode(ByteStringDecoder.decode(byteArrayOf(), 74)), 10)
            add(WeightedPicker.AdQueueNode(StringDecoder.decode(byteArrayOf(), 155)), 20)
            add(WeightedPicker.AdQueueNode(ByteStringDecoder.decode(byteArrayOf(), 133)), 20)
            add(WeightedPicker.AdQueueNode(StringDecoder.decode(byteArrayOf(), 165)), 70)
        }
    }

    /**
     * The weights for red packet, gift bag and gold are 20, 40 and 40, so they sum to 100.
     */
    val giftAwards by lazy {
        WeightedPicker<GameAwardType>().apply {
            add(WeightedPicker.AdQueueNode(GameAwardType.REDPACKET), 20)
            add(WeightedPicker.AdQueueNode(GameAwardType.GIFTBAG), 40)
            add(WeightedPicker.AdQueueNode(GameAwardType.GOLD), 40)
        }
    }
}

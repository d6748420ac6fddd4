/*
 * Picks items at random with probability proportional to their integer weights. add stores the
 * weight on the node and adds it to a running total. pickItem draws a number in [0, total) and
 * walks the list to find the item it lands in. The random source is seeded from the clock on the
 * first pick. An empty picker throws Resources.NotFoundException.
 */
package app.cache.mapping

import android.content.res.Resources
import app.text.PopupConfig.ByteStringCodec.StringDecoder.ByteStringDecoder
import app.text.reader.bytes.ByteArrayTextReader
import codec.strings.StringDecoder
import java.util.Random

class WeightedPicker<T> {

    private val items = ArrayList<AdQueueNode<T>>(8)
    private val randomSource: kotlin.Lazy<Random> = lazy { Random(System.currentTimeMillis()) }
    private var totalWeight = 0

    fun add(item: AdQueueNode<T>, weight: Int): WeightedPicker<T> {
        // Zero or negative weights are ignored, which keeps totalWeight positive once any item
        // exists, as nextInt requires.
        if (weight <= 0) return this
        item.weight = weight
        totalWeight += weight
        items.add(item)
        return this
    }

    fun pick(): T {
        return pickItem().value
    }

    fun pickItem(): AdQueueNode<T> {
        if (items.isEmpty()) throw Resources.NotFoundException(ByteStringDecoder.decode(byteArrayOf(), 21))

        // Walks the items from the end, subtracting weights until the random value falls inside one.
        var rand = randomSource.value.nextInt(totalWeight)

        // Example: A weight 2, then B weight 3, total 5. Draws 0 to 2 hit B (3 in 5). Draws 3 and
        // 4 become 0 and 1 after subtracting 3, so they hit A (2 in 5).
        for (i in items.lastIndex downTo 0) {
            val item = items[i]
            if (rand < item.weight) return item
            rand -= item.weight
        }
        return items.last()
    }

    class AdQueueNode<T>(val value: T) {
        var weight: Int = 0

        /**
         * Equality and hash use only the wrapped value, ignoring weight.
         */
        override operator fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdQueueNode<*>) return false
            return value == other.value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 253)).append(value)
            return ByteArrayTextReader.appendAndBuild(byteArrayOf(), 210, builder)
        }
    }
}

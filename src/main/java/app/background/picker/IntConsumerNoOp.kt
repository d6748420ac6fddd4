/*
 * Int consumer that discards every value it is given, null included.
 */
package app.background.picker

import previewThread.stream.base.function.ValueConsumer

object IntConsumerNoOp : ValueConsumer<Int> {
    override fun accept(it: Int?) { /* Do nothing. */ }
}

package app.background.picker

import previewThread.stream.base.function.ValueConsumer

object DiscardingIntConsumer : ValueConsumer<Int> {
    override fun accept(it: Int?) { /* Do nothing. */ }
}

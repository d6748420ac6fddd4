package ad.flow.fragment

import app.media.model.ValueConsumer
import app.version.provider.event.EventHandler

// Notifies the handler once the reported count has run down to zero.
internal class CountZeroConsumer<T : Any>(private val eventListener: EventHandler) : ValueConsumer<Int> {

    override fun accept(value: Int) {
        value as Int
        if (value <= 0) {
            eventListener.onEvent()
        }
    }
}

package app.cache.store

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/** Runs the next step when the status holds. */
class SuccessConsumer(private val receiver: StatusReceiver, private val next: Action) : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        if (value) next.run()
    }
}

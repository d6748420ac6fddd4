package app.cache.store

import io.reactivex.rxjava3.functions.Function

/** The status holds while the receiver is listening. */
class StatusMapper(private val receiver: StatusReceiver) : Function<Boolean, Boolean> {
    override fun apply(value: Boolean): Boolean = value && receiver.registered
}

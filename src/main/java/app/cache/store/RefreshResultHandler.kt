package app.cache.store

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/** After the launcher's refresh: goes on with its next step. */
class RefreshResultHandler(private val receiver: StatusReceiver, private val next: Action) : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        next.run()
    }
}

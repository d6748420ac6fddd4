package app.cache.store

import io.reactivex.rxjava3.functions.Consumer

/** Drops an error. */
object SilentErrorConsumer : Consumer<Throwable> {
    override fun accept(value: Throwable) {}
}

package app.store.callback

import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.CopyOnWriteArrayList

/** The registered callbacks of one kind; [forEach] hands each of them to a consumer. */
class CallbackList<T : Any> {
    private val callbacks = CopyOnWriteArrayList<T>()

    fun forEach(consumer: Consumer<T>) {
        for (callback in callbacks) consumer.accept(callback)
    }
}

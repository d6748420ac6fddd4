/*
 * Singleton RxJava mapping function that ignores the incoming Long and always returns the shared
 * empty Observable, which completes without emitting items.
 */
package app.chat.presenter

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

/** 将收到的信号映射为空流 */
object ToSignalMapper : Function<Long, Observable<Any>> {
    override fun apply(t: Long): Observable<Any> {
        return ObservableEmpty.INSTANCE
    }
}

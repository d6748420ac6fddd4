/*
 * Emits PrefsStore's second long once per subscription. It skips disposed emitters and never calls
 * onComplete.
 */
package app.cache.store

import app.prefs3.PrefsStore
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

object TickEmitter : ObservableOnSubscribe<Long> {

    override fun subscribe(emitter: ObservableEmitter<Long>) {
        if (emitter.isDisposed) return

        val value = PrefsStore.instance.getSecondLong()

        emitter.onNext(value)
    }
}

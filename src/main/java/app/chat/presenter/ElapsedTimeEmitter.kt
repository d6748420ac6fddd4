/*
 * Logs and emits one elapsed-millisecond value per subscription; the two clock reads are adjacent,
 * so the value is usually zero.
 */
package app.chat.presenter

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import app.text.codec.shared.core.StringDecoder
import app.cache.store.AppConfig

object ElapsedTimeEmitter : ObservableOnSubscribe<Long> {
    override fun subscribe(emitter: ObservableEmitter<Long>) {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        AppConfig.prefs.log(StringDecoder.decode(byteArrayOf(), 157) + elapsed)
        // Emits nothing if the subscriber disposed while logging ran.
        if (!emitter.isDisposed) {
            emitter.onNext(elapsed)
            emitter.onComplete()
        }
    }
}

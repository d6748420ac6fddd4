package app.cache.store

import app.prefs3.PrefsStore

object TickEmitter : Source<Long> {

    override fun subscribe(emitter: Emitter<Long>) {
        if (emitter.isDisposed) return

        val value = PrefsStore.instance.secondLong

        emitter.onNext(value)
    }
}

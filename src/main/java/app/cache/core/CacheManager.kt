package app.cache.core

import app.ad.net.SessionManager
import app.cache.store.TickEmitter
import io.reactivex.rxjava3.core.Observable

/** What the status launcher checks before a launch: the online config and the stored time of the last launch. */
object CacheManager {
    /** Asks for the online config (from the cache, else the server) and tells whether one is at hand. */
    fun refresh(): Boolean {
        SessionManager.update(false)
        return SessionManager.state.hasConfig()
    }

    /** The stored time of the last launch. */
    fun changes(): Observable<Long> = Observable.create(TickEmitter)
}

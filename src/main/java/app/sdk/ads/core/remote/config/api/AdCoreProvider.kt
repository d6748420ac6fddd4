package app.sdk.ads.core.remote.config.api

import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.ConcurrentHashMap

/** Hands the online config to the ad core, which reads it by key. */
class AdCoreProvider private constructor() {
    private val reports = ConcurrentHashMap<String, Any>()

    fun report(key: String, config: Any): Completable = Completable.fromAction { reports[key] = config }

    companion object {
        private val instance = AdCoreProvider()

        @JvmStatic
        fun instance() = instance
    }
}

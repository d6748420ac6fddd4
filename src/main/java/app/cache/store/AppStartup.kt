/*
 * Groups startup helpers around the session config and the preference store. checkStatus turns the
 * session's configB into a Single that fails when the config is absent, and otherwise reports
 * through PositiveCountMapper whether the home channels' cached indexes total more than zero.
 * updateTimestamp writes the first long preference. receivers holds listeners, and lookupKey names
 * the cache entry that delayedStart increments.
 */
package app.cache.store

import android.content.Context
import android.content.Intent
import app.ad.net.model.RemoteConfig
import app.core.di.AppComponentHolder
import app.prefs3.PrefsStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import previewThread.common.util.delegate.CoroutineUtils
import java.util.concurrent.CopyOnWriteArrayList

object AppStartup {

    fun interface StartupReceiver {
        fun onReceive(context: Context, intent: Intent)
    }

    /**
     * A copy-on-write list lets code iterate the receivers while other threads add or remove
     * entries.
     */
    val receivers = CopyOnWriteArrayList<StartupReceiver>()

    var enabled: Boolean = true

    init {
        run {
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (74 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    val lookupKey: String = run {
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (152 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }

    /**
     * A missing state or configB becomes an error Observable, so the Single fails with
     * NullPointerException instead of emitting false. A present config yields one item, which
     * firstOrError passes to the mapper.
     */
    fun checkStatus(): Single<Boolean> {
        return (
            app.ad.net.SessionManager.state?.configB
                ?.let { Observable.just(it) }
                ?: Observable.error(NullPointerException(run {
                    val bytes = ByteArray(23)
                    for (i in 22 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (76 xor bytes[0].toInt()).toByte()
                    String(bytes, Charsets.UTF_8)
                }))
        ).firstOrError().map(PositiveCountMapper)
    }

    /**
     * Passing true stores 0 rather than the wall-clock time in milliseconds.
     */
    fun updateTimestamp(useZero: Boolean) {
        val value = if (useZero) 0L else System.currentTimeMillis()
        PrefsStore.instance.setFirstLong(value)
    }

    val appLazy: Lazy<Any> = CoroutineUtils.ModelFactory { AppViewModel(AppComponentHolder.baseAppComponent.application) }
    fun checkAvailability(): Single<Boolean> {
        return Single.just(false)
    }

    // True when the home channels' cached indexes add up to more than zero.
    object PositiveCountMapper : Function<RemoteConfig, Boolean> {
        /**
         * A null channel list counts as 0. Indexes 3 and -3 also sum to 0, so both give false,
         * while 3 and -1 give true.
         */
        override fun apply(value: RemoteConfig): Boolean {
            val total = value.homeChannels
                ?.sumOf { it.cachedIndex } ?: 0

            return if (total > 0) true else false
        }

    }

}

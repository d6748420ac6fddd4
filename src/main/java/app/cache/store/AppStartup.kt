package app.cache.store

import android.content.Context
import android.content.Intent
import app.ad.net.model.RemoteConfig
import app.prefs3.PrefsStore
import java.util.concurrent.CopyOnWriteArrayList

object AppStartup {

    fun interface StartupReceiver {
        fun onReceive(context: Context, intent: Intent)
    }

    val receivers = CopyOnWriteArrayList<StartupReceiver>()

    var enabled: Boolean = true

    init {
        run {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (74 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    val lookupKey: String = run {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (152 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }

    fun checkStatus(): AdRequest<Boolean> {
        return TimeoutSource(
            app.ad.net.SessionManager.state?.configB
                ?.let { ValueSource(it) }
                ?: ErrorFlow(ErrorNotification(NullPointerException(run {
                    val bytes = byteArrayOf()
                    for (i in 22 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (76 xor bytes[0].toInt()).toByte()
                    String(bytes, Charsets.UTF_8)
                }))),
            0L,
            null
        ).map(PositiveCountMapper)
    }

    fun updateTimestamp(useZero: Boolean) {
        val value = if (useZero) 0L else System.currentTimeMillis()
        PrefsStore.instance.setFirstLong(value)
    }

    val appLazy: Lazy<Any> = CoroutineUtils.ModelFactory { AppViewModel(StateHolder.baseAppComponent.application()) }
    fun checkAvailability(): AdRequest<Boolean> {
        return AdRequest.just(false)
    }

    // True when the home channels' cached indexes add up to more than zero.
    object PositiveCountMapper : MapFunction<RemoteConfig, Boolean> {
        override fun apply(value: RemoteConfig): Boolean {
            val total = value.homeChannels
                ?.sumOf { it.cachedIndex } ?: 0

            return if (total > 0) true else false
        }

    }

}

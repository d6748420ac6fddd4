/*
 * Ends a session through a lazily created single instance. logout logs its trigger and, unless
 * forced, refuses while the request queue holds no value or the last-updated time is null or
 * negative. Once it proceeds, it stores the current time, fires the logout callback with true,
 * then clears the callback and cancels and drops the subscription job.
 */
package app.account.session

import codec.text.StringDecoder
import app.helper2.LogHelper
import app.prefs3.PrefsStore
import ad.splash.loader.RequestBuilder
import app.media.model.ValueConsumer
import app.ad.net.SessionManager as AppState
import com.util.builder.codec.TextAppender
import com.util.strings.codec.TextDecoder
import kotlinx.coroutines.Job

class SessionManager private constructor() {

    var subscription: Job? = null
    var logoutCallback: ValueConsumer<Boolean>? = null

    fun logout(trigger: String, forceLogout: Boolean = false): Boolean {
        val tag = TextDecoder.decode(byteArrayOf(), 254)
        val builder = StringBuilder()
        // Appends a decoded prefix followed by the trigger
        TextAppender.appendDecoded(byteArrayOf(), 253, builder, trigger)
        LogHelper.logInfo(
            tag,
            builder.append(StringDecoder.decode(byteArrayOf(), 33)).append(forceLogout).toString()
        )

        // A forced logout skips both checks and always succeeds.
        if (!forceLogout) {
            val currentConfig = RequestBuilder.getInstance().requestQueue.getValue()
            if (currentConfig == null) {
                LogHelper.logInfo(
                    TextDecoder.decode(byteArrayOf(), 200),
                    TextDecoder.decode(byteArrayOf(), 23)
                )
                return false
            }
            val logoutTime = AppState.lastUpdated.getValue()
            // A time of 0 still passes; only null or a value below 0 stops the logout.
            if (logoutTime == null || logoutTime < 0L) {
                LogHelper.logInfo(
                    TextDecoder.decode(byteArrayOf(), 187),
                    StringDecoder.decode(byteArrayOf(), 226) + logoutTime +
                        StringDecoder.decode(byteArrayOf(), 151)
                )
                return false
            }
        }

        LogHelper.logInfo(
            TextDecoder.decode(byteArrayOf(), 205),
            TextDecoder.decode(byteArrayOf(), 243)
        )

        PrefsStore.instance.kv.encode(StringDecoder.decode(byteArrayOf(), 114), System.currentTimeMillis())

        logoutCallback?.accept(true)
        // Clearing after firing means a later logout notifies no listener until a new one is set.
        logoutCallback = null
        subscription?.cancel()
        subscription = null

        return true
    }

    companion object {
        /**
         * Kotlin lazy is synchronized by default, so all threads share one instance.
         */
        val sessionLazy = lazy { SessionManager() }
    }
}

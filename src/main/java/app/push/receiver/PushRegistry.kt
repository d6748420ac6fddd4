/*
 * A singleton holding the shared state for a popup's ad loading: the scheduled flag, the current
 * coroutine job and a lazily built Gson. Its init block registers a startup receiver that calls
 * unregister when an intent's action matches a decoded string. unregister logs, cancels the job if
 * it is still active and clears scheduled. preload loads a splash ad, records it in the popup's
 * flow through dispatchEvent, and then clears scheduled.
 */
package app.push.receiver

import android.content.Context
import android.content.Intent
import app.cache.store.AppStartup
import kotlinx.coroutines.Job
import app.log.EventLogger
import ad.splash.loader.SplashAdLoader
import app.popup.scenes.AdRequestParams
import app.prefs.store.ConfigWriter
import app.text.decode.strings.XorStrings
import ad.splash.loader.RequestBuilder
import com.google.gson.Gson
import strings.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

object PushRegistry {
    val actionName: String = XorStrings.decode(byteArrayOf(), 27)
    /**
     * Both preload and unregister reset this flag to false.
     */
    val scheduled = AtomicBoolean()
    var job: Job? = null
    val gsonLazy = lazy { Gson() }

    fun dispatchEvent(title: String, client: AdRequestParams, delay: Int, center: Boolean) {
        // The suffix is appended on every call, so repeated calls on the same params keep
        // lengthening the key. For example, key "a" with delay 0 becomes "a#0", and a second call
        // gives "a#0#0".
        client.flowKey = client.flowKey + '#' + delay
        // center picks between two decoded variant strings. preload passes whether the loader
        // reports a header for the ad.
        val variant = if (center) XorStrings.decode(byteArrayOf(), 24) else XorStrings.decode(byteArrayOf(), 21)
        // When RequestBuilder finds no spec for title, a decoded fallback type is published
        // instead.
        ConfigWriter.publishConfig(client.flowKey, variant, title, RequestBuilder.getInstance().findSpec(title)?.type ?: StringDecoder.decode(byteArrayOf(), 27), StringDecoder.decode(byteArrayOf(), 41))
    }

    init {
        val receiver = object : AppStartup.StartupReceiver {
            override fun onReceive(ctx: Context, intent: Intent) {
                // undo the chained xor on the action bytes
                val bytes = ByteArray(32)
                for (index in 31 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 21).toByte()
                // A null intent action never equals the decoded string, so such intents are
                // ignored.
                if (String(bytes, Charsets.UTF_8) == intent.action) {
                    unregister()
                }
            }
        }
        // init runs once for the object, so this single receiver is what gets added.
        AppStartup.receivers.addIfAbsent(receiver)
    }

    /** Loads the popup's interstitial [adName] after the popup has closed, and records it in the popup's flow. */
    suspend fun preload(adName: String, params: AdRequestParams) {
        SplashAdLoader.getInstance().loadSplash(adName)
        dispatchEvent(adName, params, 0, SplashAdLoader.getInstance().hasHeader(adName))
        // The flag is cleared only after loading and recording finish. If loadSplash throws, the
        // flag stays as it was.
        scheduled.set(false)
    }

    fun unregister() {
        EventLogger.create(actionName).info(StringDecoder.decode(byteArrayOf(), 215))
        // Only an existing, still-active job is cancelled. A null or finished job is left alone.
        job.takeIf { it?.isActive == true }?.cancel()
        scheduled.set(false)
    }
}

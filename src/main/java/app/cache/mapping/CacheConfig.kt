/*
 * Decides whether tracking and a context-dependent feature are enabled, and sends analytics events
 * through EventDispatcher. Each enable check returns false while AdConfigHolder reports a
 * restriction, then reads the current session settings. sendFirstEvent and sendSecondEvent share
 * one throttle map keyed by event name: each calls isAllowed, records the current time, then
 * dispatches a single parameter holding the value as text. logCount dispatches without any
 * throttling. isLocaleAllowed compares the formatted, lowercased locale code against two prefixes.
 */
package app.cache.mapping

import android.content.Context
import app.base.core.common.strings.StringTable
import app.base.core.platform.runtime.AppHolder
import app.base.core.platform.runtime.util.LocaleFormatter
import app.base.core.platform.runtime.util.RuntimeFlags
import app.ad.net.SessionManager
import app.text.PopupConfig.ByteStringCodec.StringDecoder.ByteStringDecoder
import app.text.reader.bytes.ByteArrayTextReader
import codec.strings.StringDecoder
import com.android.internal.utils.XUtils
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

object CacheConfig {

    private val firstKey = String(byteArrayOf().also { StringTable.decodeInPlace(it, 219) }, Charsets.UTF_8)
    private val secondKey = byteArrayOf().let { ByteArrayTextReader.readString(it, 1, it, Charsets.UTF_8) }
    private val thirdKey = byteArrayOf().let { ByteArrayTextReader.readString(it, 44, it, Charsets.UTF_8) }
    /**
     * Maps each event key to the time of its last send in milliseconds. It is created on first
     * access, and since entries are only overwritten, it holds one entry per distinct key.
     */
    private val throttleMap: HashMap<String, Long> by lazy {
        HashMap<String, Long>()
    }

    init {
        ByteStringDecoder.decode(byteArrayOf(), 175)
    }

    @JvmStatic
    fun logCount(value: Int) {
        val paramKey = StringDecoder.decode(byteArrayOf(), 133)
        val valStr = value.toString()
        EventDispatcher.dispatchEvent(thirdKey, mapOf(paramKey to valStr))
    }

    @JvmStatic
    fun isTrackingEnabled(): Boolean {
        if (AdConfigHolder.isRestricted()) return false

        val settings = SessionManager.getState()?.getSettings()

        // A missing session or missing settings counts as allowed, so the result then depends on
        // RuntimeFlags.enabled alone.
        val enabled = settings?.isTrackingAllowed() ?: true
        return if (enabled) {
            RuntimeFlags.enabled
        } else {
            false
        }
    }

    @JvmStatic
    fun isLocaleAllowed(): Boolean {
        val locale = if (RegionSettings.enabled) {
            val code = LocaleFormatter.format(AppHolder.baseAppComponent.localeSource())
            // Lowercasing uses the device's default locale, so only the code's case is normalised
            // before the prefix checks.
            code.lowercase(Locale.getDefault())
        } else {
            ""
        }

        return locale.startsWith(StringTable.primaryPrefix()) || locale.startsWith(StringTable.secondaryPrefix())
    }

    @JvmStatic
    fun sendFirstEvent(value: Int) {
        val EVENT_KEY = secondKey
        if (!isAllowed(EVENT_KEY)) return
        // The time is stored before dispatching, so the window starts even when no listener is
        // registered.
        getThrottleMap()[EVENT_KEY] = System.currentTimeMillis()

        val key = StringDecoder.decode(byteArrayOf(), 106)
        val strVal = value.toString()
        EventDispatcher.dispatchEvent(EVENT_KEY, mapOf(key to strVal))
    }

    @JvmStatic
    fun isFeatureEnabled(context: Context): Boolean {
        if (AdConfigHolder.isRestricted()) return false

        val settings = SessionManager.getState()?.getSettings()

        // As in isTrackingEnabled, null settings default to enabled, leaving the answer to
        // XUtils.dba.
        val enabled = settings?.isREnabled() ?: true
        return if (enabled) {
            XUtils.dba(context)
        } else {
            false
        }
    }

    fun getThrottleMap(): HashMap<String, Long> {
        return throttleMap
    }

    // An event may be sent again only 10 seconds after its last send.
    fun isAllowed(event: String): Boolean {
        // A key that has never been sent is always allowed. Example: a send at 1000 ms blocks a
        // call at 9000 ms (8000 < 10000) but allows one at 11000 ms (10000 is not below 10000).
        if (getThrottleMap().containsKey(event)) {
            val last = getThrottleMap()[event]
            val now = System.currentTimeMillis()
            if (now - last!! < TimeUnit.SECONDS.toMillis(10)) return false
        }
        return true
    }

    @JvmStatic
    fun sendSecondEvent(value: Int) {
        val EVENT_KEY = firstKey
        if (!isAllowed(EVENT_KEY)) return
        // This method throttles on firstKey, so its window is separate from sendFirstEvent's
        // window on secondKey.
        getThrottleMap()[EVENT_KEY] = System.currentTimeMillis()

        val key = StringDecoder.decode(byteArrayOf(), 124)
        val strVal = value.toString()
        EventDispatcher.dispatchEvent(EVENT_KEY, mapOf(key to strVal))
    }
}

/*
 * Holds the settings of one ad request: an id, an optional AdHost listener and BannerRenderer
 * fallback, a timeout, an attempt count, and further mutable fields for priority, flags, extras,
 * indent, primary renderer and source. Equality and hashing use only the five constructor values.
 * Two requests that differ only in the later fields therefore compare equal. toString joins
 * decoded text pieces with the field values.
 */
package ad.status

import app.banner.render.BannerRenderer
import com.vellafen.api.biz.ad.entity.ad.AdSource
import support.live.AdHost
import support.text.StringDecoder
import util.text.TextDecoder

class AdRequest(
    val adId: String,
    var listener: AdHost? = null,
    var fallback: BannerRenderer? = null,
    var timeoutMillis: Long = 0,
    var attempts: Int = 0
) {

    var priority: Int = 0
    var flags: Int = 0
    var extras: HashMap<String, String>? = null

    // 只在 toString 末尾输出
    var indent: Int = 0

    var primary: BannerRenderer? = null
    var source: AdSource = AdSource.UNKNOWN //广告源

    // 两个参数分别写入两个固定的键
    fun addExtra(key: String, value: String) {
        // The extras map is created on the first call. The key argument is stored as a map value,
        // not used as the map key.
        if (extras == null) extras = HashMap()
        extras?.put(StringDecoder.decode(byteArrayOf(), 24), key)
        extras?.put(StringDecoder.decode(byteArrayOf(), 141), value)
    }

    override fun toString(): String = StringBuilder()
        .append(TextDecoder.decode(byteArrayOf(), 226)).append(adId)
        .append(TextDecoder.decode(byteArrayOf(), 65))
        .append(listener != null)
        .append(StringDecoder.decode(byteArrayOf(), 127))
        .append(fallback != null)
        .append(TextDecoder.decode(byteArrayOf(), 67)).append(timeoutMillis)
        .append(TextDecoder.decode(byteArrayOf(), 70)).append(attempts)
        .append(TextDecoder.decode(byteArrayOf(), 6)).append(source)
        .append(TextDecoder.decode(byteArrayOf(), 92)).append(indent)
        .append(')')
        .toString()

    /**
     * Priority, flags, extras, indent, primary and source are ignored here. Listener and fallback
     * are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdRequest) return false
        if (adId != other.adId) return false
        if (listener != other.listener) return false
        if (fallback != other.fallback) return false
        if (timeoutMillis != other.timeoutMillis) return false
        if (attempts != other.attempts) return false
        return true
    }

    /**
     * Mixes the same five fields as equals with factor 31, so equal requests hash alike. A null
     * listener or fallback adds 0.
     */
    override fun hashCode(): Int {
        var result = adId.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + (fallback?.hashCode() ?: 0)
        result = 31 * result + timeoutMillis.hashCode()
        result = 31 * result + attempts
        return result
    }
}

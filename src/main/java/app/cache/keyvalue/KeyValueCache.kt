/*
 * Keeps a shared string map behind getInstance; additions run under a lock, while lookups match
 * keys by prefix and pass the value, or an empty string, to a callback.
 */
package app.cache.keyvalue

import shared.strings.StringDecoder
import app.logging.core.base.core.module.EventLogger
import app.util.text.base.StringCipher

class KeyValueCache {

    private val entries = HashMap<String, String>()
    companion object {
        private val instanceLazy: Lazy<KeyValueCache> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KeyValueCache() }

        fun getInstance(): KeyValueCache = instanceLazy.value
    }

    /**
     * Locks on this instance, but returns the singleton, which need not be this.
     */
    @Synchronized
    fun addEntry(key: String, value: String): KeyValueCache {

        entries[key] = value
        EventLogger.getLogger(StringCipher.decode(byteArrayOf(), 138))
            .log(StringCipher.decode(byteArrayOf(), 195) + entries)

        return instanceLazy.value
    }

    fun findValue(key: String, callback: (String) -> Unit) {

        // Only the first key that prefixes the given key is considered.
        for (mapItem in entries.keys) {
            // Matching is by prefix, so a stored "api" matches "api/v1"; HashMap iteration order
            // decides which of several matching keys wins.
            if (key.startsWith(mapItem)) {
                val value = entries[mapItem] ?: ""
                // An empty stored value ends the search and falls through to the error log and an
                // empty callback.
                if (value.isEmpty()) {
                    break
                }
                EventLogger.getLogger(StringCipher.decode(byteArrayOf(), 138))
                    .log(key + StringDecoder.decode(byteArrayOf(), 169) + value)
                callback(value)
                return
            }
        }

        EventLogger.getLogger(StringCipher.decode(byteArrayOf(), 138))
            .error(key + StringDecoder.decode(byteArrayOf(), 45))
        callback("")

    }

}

/*
 * Reads the current time from the Date header of an HTTP response and spreads a positive result to
 * LastSyncHolder, NetworkTimeStore and a stored long. fetchNetworkTime is the entry point. It
 * picks an address, retries once with a second address if the first request throws, and returns
 * LastSyncHolder.cachedTime. A zero read therefore yields the previously cached value. If the
 * retry also throws, the exception leaves the method.
 */
package app.time.sync

import base.data.source.FeatureFlags
import base.util.log.EventLogger
import app.guard.strings.codec.runtime.StringCodec
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random
import lib.text.StringDecoder

object NetworkTimeFetcher {
    val syncFlag by lazy { SyncFlag() }

    /**
     * After init this holds one address, and the random pick needs it non-empty.
     */
    val serverUrls: MutableList<String> = mutableListOf()

    init {
        // The time server's address; the system property "time.server" points it at another.
        serverUrls.add(System.getProperty("time.server") ?: StringDecoder.decode(byteArrayOf(), 37))
    }

    /**
     * Synchronized so that concurrent callers do not interleave updates to the three stores.
     */
    @Synchronized
    fun fetchNetworkTime(): Long {
        val selectedUrl = serverUrls[Random.nextInt(serverUrls.size)]
        val networkTimestamp = try {
            fetchTimeFromUrl(selectedUrl)
        } catch (ex: Exception) {
            EventLogger.logError("${StringDecoder.decode(byteArrayOf(), 124)}$selectedUrl${StringCodec.decode(byteArrayOf(), 156)}${ex.message}")
            fetchTimeFromUrl(StringDecoder.decode(byteArrayOf(), 248))
        }
        EventLogger.logInfo("${StringDecoder.decode(byteArrayOf(), 209)}$networkTimestamp${StringDecoder.decode(byteArrayOf(), 133)}$selectedUrl")
        // A zero result, such as from a non-200 response, leaves all cached values unchanged.
        if (networkTimestamp > 0) {
            LastSyncHolder.cachedTime = networkTimestamp
            NetworkTimeStore.setCachedTime(networkTimestamp)
            FeatureFlags.putLong(StringDecoder.decode(byteArrayOf(), 220), networkTimestamp)
        }
        return LastSyncHolder.cachedTime
    }

    @Throws(Exception::class)
    fun fetchTimeFromUrl(urlString: String): Long {
        val connection = URL(urlString).openConnection() as HttpURLConnection
        connection.requestMethod = StringCodec.decode(byteArrayOf(), 51)
        // Each limit is 3000 ms, so one attempt can wait up to about six seconds.
        connection.connectTimeout = 3000
        connection.readTimeout = 3000
        connection.connect()
        var responseTime: Long = 0
        if (connection.responseCode == HttpURLConnection.HTTP_OK) {
            // HttpURLConnection.date is the Date header in epoch milliseconds, or 0 when the
            // header is absent.
            responseTime = connection.date
        }
        connection.disconnect()
        return responseTime
    }
}

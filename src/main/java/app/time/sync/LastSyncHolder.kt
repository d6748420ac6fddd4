/*
 * Holds the latest network timestamp in memory, starting from a stored long or 0.
 */
package app.time.sync

import base.data.source.FeatureFlags
import lib.text.StringDecoder

object LastSyncHolder {
    init {
        // Ensures NetworkTimeStore is initialized first.
        NetworkTimeStore.hashCode()
    }
    var cachedTime: Long = FeatureFlags.getLong(StringDecoder.decode(byteArrayOf(), 234), 0L)
}

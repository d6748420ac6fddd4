package app.time.sync

import app.base.core.common.storage.prefs.FeatureFlags
import lib.text.StringDecoder

object LastSyncHolder {
    init {
        // Ensures NetworkTimeStore is initialized first.
        NetworkTimeStore.hashCode()
    }
    var cachedTime: Long = FeatureFlags.getLong(StringDecoder.decode(byteArrayOf(), 234), 0L)
}

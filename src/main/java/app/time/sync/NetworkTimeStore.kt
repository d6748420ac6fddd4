/*
 * Keeps the first network time ever recorded and lazily loads it from storage while the in-memory
 * value is zero.
 */
package app.time.sync

import base.data.source.FeatureFlags
import app.guard.strings.codec.runtime.StringCodec
import lib.text.StringDecoder

object NetworkTimeStore {
    @JvmField
    var cachedTime: Long = 0

    init {
        // The decoded values are not stored.
        StringCodec.decode(byteArrayOf(), 125)
        StringCodec.decode(byteArrayOf(), 247)
    }

    fun getCachedTime(): Long {
        var t = cachedTime
        // A stored 0 leaves the value at zero, so each call rereads storage until a value is set.
        if (t == 0L) {
            t = FeatureFlags.getLong(StringDecoder.decode(byteArrayOf(), 131), 0L)
            cachedTime = t
        }
        return t
    }

    @Synchronized
    fun setCachedTime(value: Long) {
        // First value wins: the value is ignored once memory or the checked stored long is
        // non-zero.
        if (cachedTime == 0L) {
            if (FeatureFlags.getLong(StringDecoder.decode(byteArrayOf(), 246), 0L) == 0L) {
                FeatureFlags.putLong(StringDecoder.decode(byteArrayOf(), 231), value)
                cachedTime = value
            }
        }
    }
}

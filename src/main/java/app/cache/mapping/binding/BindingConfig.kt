/*
 * Checks an input read as a Long against 1000: larger values are only logged and answered with a
 * fixed result, while others take one timestamp that is used for logging, for FeatureFlags
 * tracking and for the CacheRepository load of cacheKey.
 */
package app.cache.mapping.binding

import app.data.source.local.cache.store.FeatureFlags
import app.data.source.local.cache.store.repository.CacheRepository
import app.util.PopupConfig.ByteStringCodec.StringDecoder.ByteStringDecoder
import codec.text.StringDecoder
import logging.AppLogger
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOooOO.oooo0O0o
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoO0.o0oOoO0.o0oOoO0.o0oOooOO
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoO0.o0oOoO0.ooO0o0Oo.ooO0o0Oo

/**
 * 值大于 1000 时只记录日志并返回固定结果；
 * 否则以当前时间记录该键，并加载该键对应的数据。
 */
class BindingConfig<T, R>(
    val cacheKey: String
) : oooo0O0o<T, R> {
    override fun apply(initTime: T): R {
        // The cast throws ClassCastException when the argument is not a Long at run time.
        val checkResult = initTime as Long
        // The comparison is strict, so an input of 1000 still loads, while 1001 takes the early
        // return.
        if (checkResult > 1000L) {
            AppLogger.get().warn(ByteStringDecoder.decode(byteArrayOf(), 3) + cacheKey + StringDecoder.decode(byteArrayOf(), 25) + checkResult)
            return ooO0o0Oo.ooO0o0Oo as R
        }
        // The time is read once so that the log, track and load calls all see the same value.
        val currentTimeMillis = System.currentTimeMillis()
        AppLogger.get().info(StringDecoder.decode(byteArrayOf(), 176) + cacheKey + ByteStringDecoder.decode(byteArrayOf(), 243) + currentTimeMillis)
        FrameViewHolder.logger.log(StringDecoder.decode(byteArrayOf(), 163))
        FeatureFlags.instance.track(cacheKey, currentTimeMillis)
        return o0oOooOO(CacheRepository.getInstance().load(cacheKey, currentTimeMillis), BindingMode.DEFAULT) as R
    }
}

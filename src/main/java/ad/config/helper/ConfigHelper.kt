/*
 * Turns cached config into an AdId, turns an ADConfig's position list into an AdSpecList, and
 * gates a one-time delayed startup job. ensureStarted launches its IO job only after
 * RequestBuilder's request queue holds a successful resource and ActivityTracker reports a resume;
 * initStarted then stops any later launch.
 */
package ad.config.helper

import app.sdk.core.coroutines.launchOnIo
import ad.sdk.base.data.core.SdkLogger
import app.ad.model.AdId
import ad.splash.loader.RequestBuilder
import ad.sdk.base.data.log.logD
import ad.sdk.base.data.log.logW
import app.ad.binding.ActivityTracker
import app.ad.pool.AdPool
import ad.status.AdSpecList
import ad.storage.local.config.cache.CacheConfig
import ad.util.format.codec.impl.BuilderDecoder
import ad.util.text.codec.impl.TextDecoder
import codec.strings.StringDecoder
import com.vimedia.core.kinetic.config.ADConfig
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Kotlin object holding static-like config operations.
 */
object ConfigHelper {

    /**
     * Set just before the job is launched; once true, ensureStarted returns null without checking
     * anything else.
     */
    private val initStarted = AtomicBoolean(false)

    private val TAG = TextDecoder.decode(byteArrayOf(), 98)

    suspend fun requestConfig(
        cacheConfig: CacheConfig?
    ): AdId {
        // A null cache is reported as a NullPointerException, which ConfigFetchLambda catches and
        // posts as a status 1 resource.
        if (cacheConfig == null) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), 251))
        }
        // A missing key falls back to the default given here instead of throwing.
        val requestCodeKey = cacheConfig.getString(StringDecoder.decode(byteArrayOf(), 101), "")
        SdkLogger.logD(
            TextDecoder.decode(byteArrayOf(), 179),
            StringDecoder.decode(byteArrayOf(), 148) + requestCodeKey
        )
        return AdId(requestCodeKey)
    }

    suspend fun startAdPositions(adConfig: ADConfig?): AdSpecList {
        if (adConfig == null) {
            throw NullPointerException(TextDecoder.decode(byteArrayOf(), 240))
        }
        val adPositionList = adConfig.oOOOo0Oo
        // Null and empty lists both skip the work and end in the NullPointerException below.
        if (!adPositionList.isNullOrEmpty()) {
            return withContext(Dispatchers.Default) {
                collectPositions(adPositionList)
            }
        }
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), 214))
    }

    fun ensureStarted(): Job? {
        if (initStarted.get()) return null
        val runtimeConfigResource = RequestBuilder.getInstance().requestQueue.value
        // A null resource compares unequal to true, so an empty queue counts as not ready, the
        // same as a failed result.
        if (runtimeConfigResource?.isSuccess != true) {
            SdkLogger.logW(
                StringDecoder.decode(byteArrayOf(), 105),
                BuilderDecoder.appendDecoded(
                    byteArrayOf(),
                    68,
                    StringBuilder()
                        .append(StringDecoder.decode(byteArrayOf(), 130))
                        .append(runtimeConfigResource?.let { runtimeConfigResource.isSuccess })
                )
            )
            return null
        }

        // Startup also waits until an activity has been resumed at least once; both early returns
        // leave the flag unset, so a later call can try again.
        val resumedOnce = ActivityTracker.instance.resumedOnce.get()
        if (!resumedOnce) {
            SdkLogger.logW(
                TextDecoder.decode(byteArrayOf(), 100),
                BuilderDecoder.appendDecoded(
                    byteArrayOf(),
                    187,
                    StringBuilder()
                        .append(StringDecoder.decode(byteArrayOf(), 71))
                        .append(resumedOnce)
                )
            )
            return null
        }
        initStarted.set(true)
        return launchOnIo {
            // The job waits five seconds, then only touches the AdPool and RequestBuilder
            // singletons and logs; its result is null.
            delay(5000L)
            Objects.requireNonNull(
                AdPool.getInstance()
            )
            Objects.requireNonNull(
                RequestBuilder.getInstance()
            )
            SdkLogger.logD(
                StringDecoder.decode(byteArrayOf(), 40),
                StringDecoder.decode(byteArrayOf(), 21)
            )
            SdkLogger.logD(
                StringDecoder.decode(byteArrayOf(), 103),
                TextDecoder.decode(byteArrayOf(), 18) + null + ""
            )
            null
        }
    }
}

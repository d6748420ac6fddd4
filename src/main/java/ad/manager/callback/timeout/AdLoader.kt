/*
 * Tracks one ad load for a spec against a timeout and turns its outcomes into status events. The
 * constructor starts the timer. Then onTimeout or finishLoad sends LOAD_FAILED when needed,
 * followed by LOAD_END, and finishLoad also cancels the timer. A successful load with a non-null
 * param, when the spec allows entry, is reported, wrapped and stored in the shared AdPool before
 * LOAD_SUCCESS is dispatched. Every status goes through dispatchStatus in the base class, so
 * listeners get it on the main thread; the other methods only write tagged log lines.
 */
package ad.manager.callback.timeout

import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import support.text.StringDecoder
import ad.splash.loader.SplashAdConfig
import ad.status.AdSpec
import ad.config.helper.isEntryAllowed
import ad.config.helper.reportStatus
import ad.logging.NativeAdWrapper
import app.ad.pool.AdPool
import com.adsdk.ad.callback.AdError
import com.adsdk.ad.callback.listener.AdLoadListener
import core.util.text.codec.TextDecoder
import core.util.strings.builder.ByteArrayTextReaderC

/**
 * timeoutMillis defaults to 30 000 ms and is passed to startTimer from the constructor, so the
 * countdown begins when the loader is created.
 */
open class AdLoader(
    val spec: AdSpec,
    val timeoutMillis: Long = 30_000L
) : AdLoaderBase(), AdLoadListener {

    /**
     * Built once from spec.name, so every log line from this loader carries the same tag.
     */
    val logTag: String =
        "${StringDecoder.decode(byteArrayOf(), 34)}${spec.name}]"

    init {
        startTimer(timeoutMillis)
    }

    override fun finishLoad() {
        SplashAdConfig.log(
            logTag,
            ByteArrayTextReaderC.appendDecoded(
                byteArrayOf(),
                179,
                StringBuilder()
                    .append(TextDecoder.decode(byteArrayOf(), 34))
                    .append(elapsedSinceCreate())
            )
        )
        // LOAD_FAILED is sent only when loaded was never set; LOAD_END follows in both cases, so
        // this path always ends with an end event.
        if (!loaded.get()) {
            dispatchStatus(AdStatus.LOAD_FAILED)
        }
        dispatchStatus(AdStatus.LOAD_END)
        // The timer is cancelled only after both events have been dispatched.
        cancelTimer()
    }

    override fun onTimeout() {
        SplashAdConfig.log(
            logTag,
            TextDecoder.decode(byteArrayOf(), 59)
        )
        // Unlike finishLoad, this path does not check loaded, and it attaches a message to the
        // failure.
        dispatchStatus(AdStatus.LOAD_FAILED, StringDecoder.decode(byteArrayOf(), 30))
        dispatchStatus(AdStatus.LOAD_END)
    }

    override fun reportLoad(param: ADParam?, error: AdError?) {
        SplashAdConfig.log(
            logTag,
            StringBuilder()
                .append(TextDecoder.decode(byteArrayOf(), 146))
                .append(
                    if (param == null) {
                        // A null param still produces a log line, with fallback text in place of
                        // the ad fields; error?.message() likewise accepts a null error.
                        TextDecoder.decode(byteArrayOf(), 8)
                    } else {
                        StringBuilder()
                            .append(StringDecoder.decode(byteArrayOf(), 60))
                            .append(param.positionName)
                            .append(StringDecoder.decode(byteArrayOf(), 15))
                            .append(param.type)
                            .append(StringDecoder.decode(byteArrayOf(), 53))
                            .append(param.strategyName)
                            .append(StringDecoder.decode(byteArrayOf(), 103))
                            .append(param.platformName)
                            .append(StringDecoder.decode(byteArrayOf(), 234))
                            .append(param.id)
                            .append(TextDecoder.decode(byteArrayOf(), 121))
                            .append(param.ecpm)
                            .toString()
                    }
                )
                .append(TextDecoder.decode(byteArrayOf(), 148))
                .append(error?.message())
                .toString()
        )
    }

    fun logError(error: AdError) {
        SplashAdConfig.log(
            logTag,
            StringDecoder.decode(byteArrayOf(), 135) + error.message()
        )
    }

    override fun onLoadSuccess(param: ADParam?) {
        SplashAdConfig.log(
            logTag,
            ByteArrayTextReaderC.appendDecodedAlt(
                byteArrayOf(),
                46,
                StringBuilder()
                    .append(TextDecoder.decode(byteArrayOf(), 213))
                    .append(elapsedSinceCreate())
            )
        )
        // The param's own status report and the pool entry need both a non-null param and an entry
        // the spec allows; LOAD_SUCCESS below is dispatched even when either is missing.
        if (param != null) {
            if (spec.isEntryAllowed()) {
                param.reportStatus(AdStatus.LOAD_SUCCESS)
                val wrapper = NativeAdWrapper(spec, param)
                // The wrapper is stored under spec.value, the spec's key in the shared pool.
                AdPool.instance.put(spec.value, wrapper)
            }
        }
        dispatchStatus(AdStatus.LOAD_SUCCESS)
    }

    /**
     * Only logs the time since creation; it changes no state and sends no status.
     */
    fun logDuration() {
        SplashAdConfig.log(
            logTag,
            ByteArrayTextReaderC.appendDecoded(
                byteArrayOf(),
                125,
                StringBuilder()
                    .append(TextDecoder.decode(byteArrayOf(), 143))
                    .append(elapsedSinceCreate())
            )
        )
    }
}

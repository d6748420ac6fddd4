/*
 * Converts each SDK callback, plus the internal error, close and timeout events, into an AdStatus
 * passed to dispatchStatus. Each event is first logged under logTag together with the value of
 * elapsedSinceCreate. The shown flag, elapsedSinceCreate and dispatchStatus come from the base
 * class. The two error paths read shown, so an error that arrives after the ad has been displayed
 * is logged but not reported as SHOW_FAILED.
 */
package ad.manager.callback.timeout

import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import util.text.StringDecoder
import com.app.base.debug.log.AdLogger
import com.app.base.debug.config.AdConfig
import com.adsdk.ad.callback.listener.AdCallbackListener
import com.adsdk.ad.callback.AdError
import com.crypt.strings.core.impl.StringCipher
import com.crypt.builder.impl.ByteArrayTextReaderC

/**
 * 广告事件上报器
 *
 * 负责 SDK 回调到 [dispatchStatus] 的转换逻辑。
 */
open class AdEventReporter(private val placementId: String) : AdLoaderBase(), AdCallbackListener {

    /**
     * Built once per instance with placementId at the end, so log lines from different placements
     * can be told apart.
     */
    val logTag = "${StringCipher.decode(byteArrayOf(), 52)}$placementId]"

    // ── AdCallbackListener 实现 ──────────────────────────────────────────────────

    override fun onReward(s: ADParam) {
        AdLogger.log(
            AdConfig, logTag,
            ByteArrayTextReaderC.appendDecoded(
                byteArrayOf(), 109,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 24)).append(elapsedSinceCreate())
            )
        )
        // a reward comes once the video has played to its end
        dispatchStatus(AdStatus.SHOW_END)
        // One callback sends two statuses in a fixed order: receivers get SHOW_END before REWARD.
        dispatchStatus(AdStatus.REWARD)
    }

    override fun onShow(s: ADParam) {
        AdLogger.log(
            AdConfig, logTag,
            ByteArrayTextReaderC.appendDecoded(
                byteArrayOf(), 200,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 62)).append(elapsedSinceCreate())
            )
        )
        dispatchStatus(AdStatus.SHOW_SUCCESS)
    }

    override fun onShowError(s: ADParam?, s2: AdError?) {
        AdLogger.log(
            AdConfig, logTag,
            "${StringCipher.decode(byteArrayOf(), 142)}${elapsedSinceCreate()}${StringCipher.decode(byteArrayOf(), 165)}${s2?.message()}"
        )
        // Once shown is set, a later show error is only logged and no SHOW_FAILED is dispatched.
        if (!shown.get()) dispatchStatus(AdStatus.SHOW_FAILED)
    }

    override fun onClose(s: ADParam) {
        AdLogger.log(
            AdConfig, logTag,
            ByteArrayTextReaderC.appendDecoded(
                byteArrayOf(), 68,
                StringBuilder().append(StringCipher.decode(byteArrayOf(), 15)).append(elapsedSinceCreate())
            )
        )
        // Unlike close, this path sends CLOSE without a reason argument.
        dispatchStatus(AdStatus.CLOSE)
    }

    override fun onClick(s: ADParam?) {
        AdLogger.log(
            AdConfig, logTag,
            ByteArrayTextReaderC.appendDecodedText(
                byteArrayOf(), 56,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 36)).append(elapsedSinceCreate())
            )
        )
        dispatchStatus(AdStatus.CLICK)
    }

    // ── 内部事件上报 ─────────────────────────────────────────────────────────────

    fun reportError(error: AdError) {
        AdLogger.log(
            AdConfig, logTag,
            "${StringDecoder.decode(byteArrayOf(), 226)}${elapsedSinceCreate()}${StringDecoder.decode(byteArrayOf(), 12)}${error.message()}"
        )
        // The same guard as in onShowError applies, so internal errors after display produce no
        // status.
        if (!shown.get()) dispatchStatus(AdStatus.SHOW_FAILED)
    }

    /**
     * When the caller gives no reason, a fixed decoded default is used, and it is forwarded to
     * dispatchStatus with CLOSE.
     */
    fun close(reason: String = StringCipher.decode(byteArrayOf(), 221)) {
        AdLogger.log(
            AdConfig, logTag,
            ByteArrayTextReaderC.appendDecoded(
                byteArrayOf(), 210,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 130)).append(elapsedSinceCreate())
            )
        )
        dispatchStatus(AdStatus.CLOSE, reason)
    }

    override fun onTimeout() {
        AdLogger.log(
            AdConfig, logTag,
            ByteArrayTextReaderC.appendDecoded(
                byteArrayOf(), 37,
                StringBuilder().append(StringCipher.decode(byteArrayOf(), 37)).append(elapsedSinceCreate())
            )
        )
        // A timeout is reported as ERROR with a fixed message rather than SHOW_FAILED, and it is
        // sent whatever the shown flag holds.
        dispatchStatus(AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 132))
    }
}

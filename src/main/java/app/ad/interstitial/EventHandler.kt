package app.ad.interstitial

import ad.status.AdRequest
import app.ad.model.AdStatusResult
import app.base.log.EventLogger
import app.media.model.ValueConsumer
import app.util.codec.TextDecoder
import common.text.StringDecoder

class EventHandler<T>(private val callback: AdCallback) : ValueConsumer<AdStatusResult<AdRequest>> {
    override fun accept(event: AdStatusResult<AdRequest>) {
        val eventName: String = event.status.toString()
        val logger = EventLogger.logger(TextDecoder.decode(ByteArray(0), 30))
        logger.log(TextDecoder.decode(ByteArray(0), 153) + eventName + "]")
        AdHelper.loadCount = event.value.indent
        val logger2 = EventLogger.logger(TextDecoder.decode(ByteArray(0), 30))
        logger2.log(StringDecoder.decode(ByteArray(0), 4) + AdHelper.loadCount + "]")
        when (event.status) {
            AdStatusResult.Status.AD_EXPOSURE -> {
                callback.onShow()
            }

            AdStatusResult.Status.VIDEO_START -> {
                callback.onLoadSuccess()
            }

            AdStatusResult.Status.VIDEO_ENDED -> {
                callback.onDismiss()
            }

            AdStatusResult.Status.REWARD_SUCCESS -> {
                callback.onLoadSuccess()
            }

            AdStatusResult.Status.AD_CLICK -> {
                callback.onClick()
            }

            AdStatusResult.Status.REWARD_VERIFY -> {
                callback.onReward()
            }

            AdStatusResult.Status.REWARD_CLOSE -> {
                callback.onClose()
            }

            AdStatusResult.Status.AD_ERROR -> {
                callback.onError(StringDecoder.decode(ByteArray(0), 123))
            }

            else -> {}
        }
    }
}

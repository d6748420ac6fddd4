/*
 * Turns ad status events into calls on the AdCallback passed in at construction. Each accepted
 * event is handled in order: its status name is logged, its value's indent is stored in the shared
 * AdHelper.loadCount and logged, and only then is the status dispatched to the callback.
 */
package app.ad.interstitial

import ad.status.AdRequest
import app.ad.model.AdStatusResult
import app.log.EventLogger
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.media.model.ValueConsumer
import app.util.codec.TextDecoder
import common.text.StringDecoder

class EventHandler<T>(private val callback: AdCallback) : ValueConsumer<AdStatusResult<AdRequest>> {
    override fun accept(event: AdStatusResult<AdRequest>) {
        val eventName: String = event.status.toString()
        val logger = EventLogger.create(TextDecoder.decode(ByteArray(0), 30))
        logger.log(TextDecoder.decode(ByteArray(0), 153) + eventName + "]")
        // This is overwritten on every event, including statuses the callback never hears about,
        // so loadCount reflects the latest event seen.
        AdHelper.loadCount = event.value.indent
        val logger2 = EventLogger.create(TextDecoder.decode(ByteArray(0), 30))
        logger2.log(StringDecoder.decode(ByteArray(0), 4) + AdHelper.loadCount + "]")
        when (event.status) {
            AdStatus.SHOW_SUCCESS -> {
                callback.onShow()
            }

            AdStatus.LOAD_SUCCESS -> {
                callback.onLoadSuccess()
            }

            AdStatus.AD_DISMISS -> {
                callback.onDismiss()
            }

            // AD_SUCCESS is reported the same way as LOAD_SUCCESS, so a callback cannot tell them
            // apart.
            AdStatus.AD_SUCCESS -> {
                callback.onLoadSuccess()
            }

            AdStatus.CLICK -> {
                callback.onClick()
            }

            AdStatus.REWARD -> {
                callback.onReward()
            }

            AdStatus.CLOSE -> {
                callback.onClose()
            }

            AdStatus.ERROR -> {
                // The error message is fixed decoded text, and nothing from the event is passed
                // on.
                callback.onError(StringDecoder.decode(ByteArray(0), 123))
            }

            else -> {}
        }
    }
}

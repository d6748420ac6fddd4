package app.ad.pool

import core.service.network.request.logging.AdLogger
import ad.status.AdRequest
import ad.status.AdSpec
import app.ad.model.AdStatusResult
import app.ad.sdk.core.load.manager.AdLoader
import app.ad.base.BaseAdLoader
import app.media.model.ValueConsumer
import app.popup.text.ByteArrayTextReaderC
import com.vellafen.apiimpl.ad.entity.AdStatus
import common.text.StringDecoder

/**
 * Loader for one ad request that turns ad status events into results for an optional listener, and
 * releases itself on terminal statuses.
 */
class ShowTask(
    private val placement: AdRequest,
    private val request: AdSpec,
    private val listener: ValueConsumer<in AdStatusResult<AdRequest>>?
) : BaseAdLoader(placement, request) {

    private val logTag4 = "${ByteArrayTextReaderC.decode(byteArrayOf(), 130)}${request.name}]"

    override fun logStatus(
        adStatus: AdStatus,
        eventId: String
    ) {
        when (adStatus) {
            AdStatus.SHOW_END -> {
                var eventKey = ""
                var hasAd = true
                // With no ad attached yet, it tries to adopt the best pooled entry for the same
                // spec before reporting; only when the pool has none is hasAd false and eventKey
                // filled.
                if (adInfo == null) {
                    val fallback = AdPool.instance.findBestEntry(request)
                    if (fallback != null) {
                        attachAd(
                            fallback
                        )
                    } else {
                        hasAd = false
                        eventKey = "${ByteArrayTextReaderC.decode(byteArrayOf(), 151)}${request.name}]"
                    }
                } else {
                    eventKey = ""
                }
                AdLogger.i(
                    logTag4,
                    "${ByteArrayTextReaderC.decode(byteArrayOf(), 72)}$hasAd" +
                        "${StringDecoder.decode(byteArrayOf(), 168)}$eventKey"
                )
                // SHOW_END is reported to the listener as the API status of LOAD_END, carrying
                // eventKey instead of eventId.
                val passed = AdStatus.LOAD_END.toApiStatus()
                if (passed != null) {
                    listener?.accept(AdStatusResult(placement, passed, eventKey))
                }
                release()
                // The early return keeps SHOW_END from also reaching the generic report below.
                return
            }

            // These statuses release the loader but still fall through, so they are reported with
            // their own API status and eventId.
            AdStatus.AD_NO_FILL, AdStatus.AD_OPPORTUNITY, AdStatus.AD_OPPORTUNITY2, AdStatus.AD_CLOSED -> release()

            else -> {}
        }
        // Statuses with no API mapping are not reported.
        val result = adStatus.toApiStatus()
        if (result != null) {
            listener?.accept(AdStatusResult(placement, result, eventId))
        }
    }

    override fun startLoad() {
        // The 60,000 ms timer is started before the load request is handed to the loader.
        startTimer(60_000L)
        AdLoader.instance.load(this)
    }

    override val width: Int get() = placement.priority

    override val height: Int get() = placement.flags


    override fun release() {
        super.release()
    }
}

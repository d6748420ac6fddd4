/*
 * Reacts to ad status updates for a list fragment. A null status is ignored. Ordinal 4 ends the
 * host activity's loading state and hides the status, and ordinal 3 shows it.
 */
package app.chat.presenter

import app.base.util.text.codec.StringCodec
import app.kots.DialogHost
import app.media.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import common.text.StringDecoder

/**
 * 广告状态回调
 */
class AdStatusHandler<T>(
    @JvmField val host: ListFragment
) : ValueConsumer<AdStatus> {
    override fun accept(value: AdStatus?) {
        // Branches on the enum's position, so reordering the AdStatus constants changes which case
        // runs.
        when ((value ?: return).ordinal) {
            4 -> {
                (host.activity as? DialogHost)?.let {
                    it.setLoading(false)
                }
                host.presenter.hideAdStatus(StringDecoder.decode(byteArrayOf(), 139))
            }
            3 -> {
                host.presenter.showAdStatus(StringCodec.decode(byteArrayOf(), 2))
            }
            else -> {
                // 不关心
            }
        }
    }

}

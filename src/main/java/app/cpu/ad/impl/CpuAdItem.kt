/*
 * Adapts a CpuAdInfo into a BaseViewModel so a feed can show an ad. Binding to a View reports an
 * impression and logs an event. The display properties read straight through to the ad info, and
 * ClickDispatcher handles the item's clicks.
 */
package app.cpu.ad.impl

import android.view.View
import app.chat.presenter.BaseViewModel
import app.chat.presenter.ImageUrlTarget
import app.chat.presenter.ViewAction
import app.core.text.codec.string.Decoder
import app.log.EventLogger
import common.text.StringDecoder

/**
 * ViewModel for CPU ads, adapts CpuAdInfo for UI presentation.
 */
class CpuAdItem(
    label: String,
    val info: CpuAdInfo
) : BaseViewModel(label = label) {
    override fun onBind(target: Any?) {
        // Only a View target continues; anything else, null included, returns before the
        // impression is reported.
        val holder = target as? View ?: return
        info.cpuData.onImpression(holder)
        EventLogger.create(Decoder.decode(byteArrayOf(), 86)).log(StringDecoder.decode(byteArrayOf(), 86))
    }

    /**
     * Built once at construction, with one ImageUrlTarget per tag; null tags give an empty list.
     */
    override val items: List<ViewAction> =
        info.tags?.map { ImageUrlTarget(it) } ?: emptyList<ViewAction>()
    override val description: String get() = info.content.orEmpty()
    override val title: CharSequence get() = info.from
    override val summary: CharSequence get() = info.title
    override val hint: String get() = info.displayText.orEmpty()
    override val tooltip: CharSequence get() = info.dateText
    override val subtitle: String get() = info.user.orEmpty()
}

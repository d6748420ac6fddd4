package app.cpu.ad.impl

import android.view.View
import app.chat.presenter.FeedItem
import com.baidu.mobads.sdk.api.IBasicCPUData
import app.media.model.ValueConsumer

/**
 * Extension of FeedItem for CPU ads, includes callback for ad click handling.
 */
class CpuAdInfo : FeedItem() {
    var clickCallback: ValueConsumer<View>? = null
    lateinit var cpuData: IBasicCPUData

    companion object
}

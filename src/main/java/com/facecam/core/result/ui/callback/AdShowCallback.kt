package com.facecam.core.result.ui.callback

import app.media.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Runs [onClose] once the result page's ad dialog closes. */
class AdShowCallback(private val onClose: () -> Unit) : ValueConsumer<AdStatus> {
    override fun accept(value: AdStatus?) {
        if (value == AdStatus.CLOSE) onClose()
    }
}

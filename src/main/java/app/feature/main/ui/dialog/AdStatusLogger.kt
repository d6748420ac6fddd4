package app.feature.main.ui.dialog

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusLogger : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // The status is read, but no status needs handling here
        status.ordinal
    }
}

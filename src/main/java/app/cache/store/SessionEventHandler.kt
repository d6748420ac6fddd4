package app.cache.store

import ad.status.AdRequest
import app.ad.model.AdStatusResult
import app.media.model.ValueConsumer
import app.popup.scenes.AdRequestParams
import app.splash.SplashActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The hot splash's ad: once it is closed or fails, the splash closes and the user is back where they were. */
class SessionEventHandler(
    private val activity: SplashActivity,
    private val params: AdRequestParams?
) : ValueConsumer<AdStatusResult<AdRequest>> {

    override fun accept(result: AdStatusResult<AdRequest>) {
        if (result.status == AdStatus.CLOSE || result.status == AdStatus.ERROR) activity.finish()
    }
}

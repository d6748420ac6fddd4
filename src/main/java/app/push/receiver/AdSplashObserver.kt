/*
 * Sets up each incoming AdRequest with a new PageViewHolder as its fallback, plus an extra built
 * from the view model's adResponse from and flowKey values. This needs AdSplashViewModel.init to
 * have succeeded first.
 */
package app.push.receiver

import ad.status.AdRequest
import app.media.model.ValueConsumer
import app.ui.holder.PageViewHolder

class AdSplashObserver<T>(private val splashViewModel: AdSplashViewModel) : ValueConsumer<AdRequest> {
    override fun accept(o: AdRequest) {
        val adView = o
        adView.fallback = PageViewHolder()
        adView.addExtra(splashViewModel.adResponse.from, splashViewModel.adResponse.flowKey)
    }
}

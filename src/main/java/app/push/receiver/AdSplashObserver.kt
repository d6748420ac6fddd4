package app.push.receiver

import ad.splash.loader.view.SplashAdView
import app.media.model.ValueConsumer
import app.ui.holder.PageViewHolder

class AdSplashObserver<T>(private val splashViewModel: AdSplashViewModel) : ValueConsumer {
    override fun accept(o: Any?) {
        val adView = o as SplashAdView
        adView.fallback = PageViewHolder()
        adView.addExtra(splashViewModel.adResponse.from, splashViewModel.adResponse.flowKey)
    }
}

/*
 * Reacts to each change in the ad request queue. It marks the fragment's timeout flag done, then
 * either shows the splash ad in the container or reports -3 and removes the fragment.
 */
package app.startup.callback

import androidx.lifecycle.Observer
import app.media.model.Resource
import app.ad.model.AdStatusResult
import ad.status.AdRequest
import ad.splash.loader.SplashAdLoader
import support.text.StringDecoder

/**
 * 광고 요청 결과를 감지하는 관찰자
 */
class StateObserver<T>(private val fragment: SplashFragment) :
    Observer<T> {
    override fun onChanged(resource: T) {

        val res = resource as Resource<*>
        val flg = fragment.loadFlag
        // compareAndSet only flips false to true, so later changes leave it set. Nothing happens
        // when loadFlag is null.
        flg?.done?.compareAndSet(false, true)

        if (res.isSuccess) {
            val adId = StringDecoder.decode(byteArrayOf(), 147)
            SplashAdLoader.getInstance().showAd(
                adId,
                fragment.binding.adContainer,
                fragment.viewLifecycleOwner,
                ResultConsumer<AdStatusResult<AdRequest>>(fragment)
            )
        } else {
            fragment.getObserver().onResult(-3)
            SplashFragment.openDialog(fragment)
        }
    }
}

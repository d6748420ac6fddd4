/*
 * Logs each ad status result with the view model's tag. For the status with ordinal 2, it also
 * posts a Resource to adStatusLiveData. The Resource's boolean flag tells whether the splash
 * loader holds a header for key.
 */
package app.push.receiver

import app.ad.model.AdStatusResult
import ad.status.AdRequest
import app.cache.store.AppConfig
import app.media.model.Resource
import app.media.model.ValueConsumer
import app.text.decode.strings.XorStrings
import ad.splash.loader.SplashAdLoader

class ResultStateConsumer<T>(private val client: AdSplashViewModel, private val key: String) : ValueConsumer<AdStatusResult<AdRequest>> {
    override fun accept(o: AdStatusResult<AdRequest>) {
        val localStatus = o
        // undo the chained xor on the message bytes
        val bytes = ByteArray(26)
        for (index in 25 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (20 xor bytes[0].toInt()).toByte()
        AppConfig.getCacheStore().log(AdSplashViewModel.logTag + " " + String(bytes, Charsets.UTF_8) + localStatus)
        // Every other status is only logged.
        if (localStatus.status.ordinal == 2) {
            // Both branches build the Resource with the same code and decoded message. Only the
            // final flag differs, taken from hasHeader(key).
            client.adStatusLiveData.value = if (SplashAdLoader.getInstance().hasHeader(key)) Resource(0, XorStrings.decode(byteArrayOf(), 168), true) else Resource(0, XorStrings.decode(byteArrayOf(), 168), false)
        }
    }
}

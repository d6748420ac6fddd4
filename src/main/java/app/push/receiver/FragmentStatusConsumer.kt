/*
 * Handles status results for an ad request on behalf of AdSplashViewModel. Each result is first
 * logged through the cache store, prefixed with the view model's log tag. Then two statuses
 * dispatch an event that carries the view model's adExtras.
 */
package app.push.receiver

import androidx.fragment.app.FragmentActivity
import app.kots.DialogHost
import app.cache.mapping.EventDispatcher
import app.cache.store.AppConfig
import app.ad.model.AdStatusResult
import ad.status.AdRequest
import app.lottie.text.codec.bytes.ByteScrambler
import app.media.model.ValueConsumer
import app.text.cipher.strings.CipherStrings

class FragmentStatusConsumer<T>(private val client: AdSplashViewModel, private val activity: FragmentActivity?) : ValueConsumer<AdStatusResult<AdRequest>> {
    override fun accept(o: AdStatusResult<AdRequest>) {
        val localStatus = o
        val bytes = byteArrayOf()
        ByteScrambler.unscramble(bytes, 44)
        AppConfig.getCacheStore().log(AdSplashViewModel.logTag + " " + String(bytes, Charsets.UTF_8) + localStatus)
        // Only ordinals 3 and 4 react here. Any other status is logged and otherwise ignored.
        when (localStatus.status.ordinal) {
            3 -> {
                val bytes2 = byteArrayOf()
                EventDispatcher.dispatchEvent(CipherStrings.decode(bytes2, 137, bytes2, Charsets.UTF_8), client.adExtras)
            }
            4 -> {
                val bytes2 = byteArrayOf()
                EventDispatcher.dispatchEvent(CipherStrings.decode(bytes2, 142, bytes2, Charsets.UTF_8), client.adExtras)
                // The loading state is cleared only when the activity implements DialogHost. A
                // null activity fails the is-check, so nothing happens.
                if (activity is DialogHost) {
                    activity.setLoading(false)
                }
            }
        }
    }
}

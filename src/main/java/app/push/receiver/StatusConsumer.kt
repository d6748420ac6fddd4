/*
 * Logs an ad status result together with tag, then dispatches an event for ordinals 3, 4, 6 and 7.
 * After that it always forwards the status to the next consumer. Ordinals 3, 4 and 6 send the view
 * model's adExtras. Ordinal 7 instead sends parameters built from the result's label.
 */
package app.push.receiver

import app.ad.model.AdStatusResult
import app.cache.mapping.EventDispatcher
import app.cache.store.AppConfig
import app.lottie.text.codec.bytes.ByteScrambler
import app.media.model.ValueConsumer
import app.text.cipher.strings.CipherStrings
import app.text.decode.strings.XorStrings

class StatusConsumer<T>(private val client: AdSplashViewModel, private val tag: String, private val next: ValueConsumer<T?>) : ValueConsumer<AdStatusResult<*>?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(o: AdStatusResult<*>?) {
        // A null result throws here, before anything is logged and before next is called.
        val localStatus = o!!
        val bytes = byteArrayOf()
        ByteScrambler.unscramble(bytes, 213)
        AppConfig.getCacheStore().log(AdSplashViewModel.logTag + " " + String(bytes, Charsets.UTF_8) + tag + XorStrings.decode(byteArrayOf(), 77) + localStatus)
        when (localStatus.status.ordinal) {
            3 -> {
                val bytes2 = byteArrayOf()
                EventDispatcher.dispatchEvent(CipherStrings.decode(bytes2, 148, bytes2, Charsets.UTF_8), client.adExtras)
            }
            4 -> {
                val bytes2 = byteArrayOf()
                EventDispatcher.dispatchEvent(CipherStrings.decode(bytes2, 232, bytes2, Charsets.UTF_8), client.adExtras)
            }
            6 -> {
                val bytes2 = byteArrayOf()
                EventDispatcher.dispatchEvent(CipherStrings.decode(bytes2, 184, bytes2, Charsets.UTF_8), client.adExtras)
            }
            7 -> {
                val bytes2 = byteArrayOf()
                EventDispatcher.dispatchEvent(CipherStrings.decode(bytes2, 122, bytes2, Charsets.UTF_8), client.buildAdParams(localStatus.label))
            }
        }
        // The status itself, not the whole result, is handed on, with an unchecked cast to T?.
        // This happens for every status, including those that dispatch no event.
        next.accept(localStatus.status as T?)
    }
}

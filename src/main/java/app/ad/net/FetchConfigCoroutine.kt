/*
 * Builds a signed request string and hands it to fetchConfig on the IO dispatcher. execute starts
 * from buildDeviceParams and appends four pairs: a mode picked by DebugFlagManager.checkDebugFlag
 * under a key built in place from a byte array, the app component's userId, its appSecret, and a
 * value picked by Flags.isEnabledDefaultFalse. The list then goes to sign, and the signed String
 * is what fetchConfig receives.
 */
package app.ad.net

import app.cache.mapping.AppProxy
import app.cache.mapping.DebugFlagManager
import app.restart.Flags
import app.crypt.text.codec.TextDecoder
import common.text.StringDecoder
import app.ad.net.RequestSigner.buildDeviceParams
import app.ad.net.RequestSigner.sign
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FetchConfigCoroutine {

    suspend fun execute(){
        val defaultMode: String = if (DebugFlagManager.checkDebugFlag())
            StringDecoder.decode(byteArrayOf(), 128)
        else
            StringDecoder.decode(byteArrayOf(), 85)
        var providerRegistry = buildDeviceParams()
            .apply {
                // The key bytes are decoded in place before use
                val keyBytes = ByteArray(7)
                // The loop runs from index 6 down to 1, so each byte is XORed with its predecessor
                // before that predecessor is itself changed.
                for (index in 6 downTo 1) {
                    keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
                }
                // Byte 0 has no predecessor, so it is XORed with a fixed constant instead.
                keyBytes[0] = (keyBytes[0].toInt() xor 0xEB).toByte()
                add(String(keyBytes, Charsets.UTF_8) to defaultMode) }
            .apply { add(StringDecoder.decode(
                byteArrayOf(), 169) to AppProxy.appComponent.userId) }
            .apply { add(TextDecoder.decode(
                byteArrayOf(), 175) to AppProxy.appComponent.appSecret) }
            .apply {
                add(StringDecoder.decode(byteArrayOf(), 250) to
                if (Flags.isEnabledDefaultFalse())
                        TextDecoder.decode(byteArrayOf(), 95)
                else StringDecoder.decode(byteArrayOf(), 47)
                ) }
            .let { sign(it) }
        // execute suspends here until fetchConfig returns, and the calling thread is not blocked.
        withContext(Dispatchers.IO) {
            // The signed string is wrapped in a Ref.ObjectRef because that is the parameter type
            // fetchConfig takes.
            fetchConfig(Ref.ObjectRef<String>().also { it.element = providerRegistry })
        }
    }
}

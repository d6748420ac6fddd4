/*
 * Handles a failed config fetch. It stamps the update time, picks a one-pair event map by
 * exception type, and dispatches it under a key built from a byte buffer. It then logs the
 * throwable through a new session under a tag built the same way. The when branches are checked in
 * order, so the first matching type wins and anything unmatched falls to else.
 */
package app.ad.net

import android.net.ParseException
import app.cache.mapping.EventDispatcher
import app.common.util.text.codec.ByteStringCodec
import com.google.gson.JsonParseException
import com.tz.gg.appproxy.config.ApiResponseException
import org.json.JSONException
import retrofit2.HttpException
import toolkit.text.StringDecoder
import java.net.ConnectException
import java.net.UnknownHostException

object ErrorHandlerLambda : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // postValue can be called from any thread, and observers receive the new time
        // asynchronously.
        SessionManager.lastUpdated.postValue(System.currentTimeMillis())

        // Inline XOR decoding of an obfuscated string
        val keyBytes = ByteArray(6)
        // Walks from the last byte down, so each XOR uses its predecessor before that predecessor
        // is itself changed; byte 0 is then XORed with a constant.
        for (index in 5 downTo 1) {
            keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
        }
        keyBytes[0] = (0xFF xor keyBytes[0].toInt()).toByte()
        val logKey = String(keyBytes, Charsets.UTF_8)

        val defaultMode = DEFAULT_VALUE

        val errorParams: Map<String, String> = when (throwable) {
            is HttpException -> {
                val keyCode = ByteStringCodec.decode(byteArrayOf(), 150)

                // The HTTP status code as text; a 404 response gives "404".
                val valCode = throwable.code().toString()
                mapOf(Pair(keyCode, valCode))
            }

            is JsonParseException -> {
                val keyMsg = StringDecoder.decode(byteArrayOf(), 39)

                val valMsg = StringDecoder.decode(byteArrayOf(), 234)
                mapOf(Pair(keyMsg, valMsg))
            }

            is JSONException -> {
                val keyMsg = ByteStringCodec.decode(byteArrayOf(), 43)

                val valMsg = ByteStringCodec.decode(byteArrayOf(), 169)
                mapOf(Pair(keyMsg, valMsg))
            }

            is ParseException -> {
                val keyMsg = ByteStringCodec.decode(byteArrayOf(), 155)

                val valMsg = StringDecoder.decode(byteArrayOf(), 254)
                mapOf(Pair(keyMsg, valMsg))
            }

            is ConnectException -> {
                val keyMsg = StringDecoder.decode(byteArrayOf(), 209)

                val valMsg = StringDecoder.decode(byteArrayOf(), 224)
                mapOf(Pair(keyMsg, valMsg))
            }

            is UnknownHostException -> {
                val keyMsg = StringDecoder.decode(byteArrayOf(), 70)

                val valMsg = StringDecoder.decode(byteArrayOf(), 215)
                mapOf(Pair(keyMsg, valMsg))
            }

            is ApiResponseException -> {

                val keyCode = ByteStringCodec.decode(byteArrayOf(), 212)

                // The response code is appended to the decoded prefix by string concatenation.
                val valMsg = ByteStringCodec.decode(byteArrayOf(), 180) +
                        throwable.respCode
                mapOf(Pair(keyCode, valMsg))
            }

            else -> {
                val keyMsg = StringDecoder.decode(byteArrayOf(), 171)

                val valMsg = ByteStringCodec.decode(byteArrayOf(), 148)
                mapOf(Pair(keyMsg, valMsg))
            }
        }
        // Each map holds exactly one pair, so every error event carries a single parameter.
        EventDispatcher.dispatchEvent(logKey, errorParams)

        // Inline XOR decoding of an obfuscated string
        val tagBytes = ByteArray(12)
        for (index in 11 downTo 1) {
            tagBytes[index] = (tagBytes[index].toInt() xor tagBytes[index - 1].toInt()).toByte()
        }
        tagBytes[0] = (121 xor tagBytes[0].toInt()).toByte()
        // A fresh session is created for each error to log it.
        SessionManager.createSession().logError(throwable, String(tagBytes, Charsets.UTF_8))
    }
}

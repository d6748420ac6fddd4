/*
 * Turns an API response into its payload for ConfigLoader's stream. Code 200 returns data,
 * asserted non-null. Any other code throws ApiResponseException, which ends the stream in
 * ErrorLogger. The exception holds the code, the message or empty text, and a text built from a
 * prefix, the code and the message.
 */
package app.remote.callbacks

import com.tz.gg.appproxy.config.ApiResponseException

import io.reactivex.rxjava3.functions.Function

import strings.codec.StringDecoder

import app.ad.net.ApiResponse
import app.ad.net.TrackEvent as RemoteConfig

object ResponseUnwrapper : Function<ApiResponse<RemoteConfig>, RemoteConfig> {
    override fun apply(
        apiResponse: ApiResponse<RemoteConfig>
    ): RemoteConfig = with(apiResponse) {
        if (code == 200) {
            data!!
        } else {
            throw ApiResponseException(buildString {
                // The message prefix is decoded in place.
                val bytes = byteArrayOf()
                var index = 23
                // Walking downward combines each byte with its predecessor before that predecessor
                // itself changes.
                while (index >= 1) {
                    val previous = index - 1
                    bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
                    index = previous
                }
                bytes[0] = (81 xor bytes[0].toInt()).toByte()
                append(String(bytes, Charsets.UTF_8))
                append(' ')
                append(code)
                append(StringDecoder.decode(byteArrayOf(), 140))
                append(message)
            }, code, message ?: "")
        }
    }
}

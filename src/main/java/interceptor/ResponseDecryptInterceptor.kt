/*
 * Runs each request, reads the whole response body as text, and passes it to decryptBody. When the
 * JSON carries the expected key, decryptBody replaces one field with the decrypted payload parsed
 * as a JSON object. Any failure keeps the original text and dispatches an event naming the
 * exception class, throttled through lastErrorReportTime. The response is then rebuilt around the
 * resulting text.
 */
package interceptor

import app.cache.mapping.EventDispatcher
import app.ad.sdk.core.net.ResponseCipher
import app.util.text.codec.bytes.EncodedStrings
import common.text.StringDecoder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject

class ResponseDecryptInterceptor : Interceptor {

	/**
	 * Starts at 0, so the first failure is reported. It is kept per interceptor instance and
	 * shared by every call that goes through it.
	 */
	@JvmField
	var lastErrorReportTime = 0L

	override fun intercept(chain: Interceptor.Chain): Response {
		val response = chain.proceed(chain.request())
		val body = response.body
		val contentType = body?.contentType()
		// string() consumes the body, so a fresh body must be attached later. A null body becomes
		// "".
		var responseBody = body?.string() ?: ""
		try {
			// When this throws, responseBody keeps the undecrypted text, so non-JSON responses
			// pass through unchanged.
			responseBody = decryptBody(responseBody)
		} catch (e: Exception) {
			e.printStackTrace()
			val now = System.currentTimeMillis()
			// Report a failure at most once every five seconds
			if (now - lastErrorReportTime >= TimeUnit.SECONDS.toMillis(5)) {
				lastErrorReportTime = now
				val simpleName = e.javaClass.simpleName
				// The event name is built at run time from an 8-byte buffer by XOR steps and read
				// as UTF-8.
				val eventBytes = ByteArray(8)
				for (index in 7 downTo 1) {
					eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
				}
				eventBytes[0] = (176 xor eventBytes[0].toInt()).toByte()
				val eventName = String(eventBytes, Charsets.UTF_8)
				EventDispatcher.dispatchEvent(
					eventName,
					mapOf(
						StringDecoder.decode(byteArrayOf(), 56) to StringDecoder.decode(byteArrayOf(), 246),
						EncodedStrings.decode(byteArrayOf(), 96) to simpleName
					)
				)
			}
		}
		// Reuses the original content type, so the media type and charset carry over to the
		// replacement body.
		return response.newBuilder()
			.body(responseBody.toResponseBody(contentType))
			.build()
	}

	@Throws(JSONException::class)
	fun decryptBody(responseBody: String): String {
		var r = responseBody
		JSONObject(responseBody).takeIf { it.has(EncodedStrings.decode(byteArrayOf(), 205)) }
			?.let { json ->
				val cipherText = json.getString(EncodedStrings.decode(byteArrayOf(), 66))
				if (cipherText.isNotEmpty()) {
					// The decrypted text must itself be a JSON object, or the next line throws to
					// intercept.
					val parseResult = ResponseCipher.decrypt(cipherText)
					json.put(StringDecoder.decode(byteArrayOf(), 96), JSONObject(parseResult))
					// Re-serializing may change whitespace and key order compared with the
					// server's text.
					r = json.toString()
				}
			}
		return r
	}
}

package app.core.data.net.settings

import app.core.data.net.auth.Credentials
import app.net.http.HttpClient
import com.google.gson.Gson
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.security.MessageDigest

/**
 * The settings of a session under [credentials] (its region in [value]), and its client for the cloud API:
 * [sendRequest] posts a request as JSON, signed with the credentials, to the cloud server and gives its answer.
 * The system property "cloud.server" names the server's address.
 */
class Settings(val credentials: Credentials, val value: String) {

    val gson = Gson()

    private val client by lazy { HttpClient(60, 60, 60) }

    /** Posts [req] for [action], signed: SHA-256 over the secret, the action, the time and the body's hash. */
    suspend fun sendRequest(req: Any, action: String): String = withContext(Dispatchers.IO) {
        val body = gson.toJson(req).toByteArray()
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val signature = sha256("${credentials.appSecret}\n$action\n$timestamp\n${sha256(body)}".toByteArray())
        val headers = Headers.Builder()
            .add("Action", action)
            .add("Region", value)
            .add("Timestamp", timestamp)
            .add("Key", credentials.appKey)
            .add("Signature", signature)
            .build()
        val request = try {
            Request.Builder().url(System.getProperty("cloud.server").orEmpty()).headers(headers)
                .post(body.toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        } catch (e: IllegalArgumentException) {
            throw TencentCloudSDKException(e.javaClass.name + ": " + e.message)
        }
        client.execute2(request).use {
            if (!it.isSuccessful) throw TencentCloudSDKException("HTTP ${it.code}: ${it.message}")
            it.body!!.string()
        }
    }

    private fun sha256(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}

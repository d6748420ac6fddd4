package app.network

import io.reactivex.rxjava3.core.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/** The app's record store on its server, whose base URL the system property `store.server` gives. */
object ApiClient {
    private val service by lazy { Service(OkHttpClient()) }

    @JvmStatic
    fun service(): Service = service

    class Service(private val client: OkHttpClient) {
        /** Saves [json] under [key]; answers what the server now holds for it. */
        fun request(key: String, json: String): Single<String> =
            call(key) { post(json.toRequestBody("application/json".toMediaType())) }

        /** The lottery state saved under [key] (empty when none is). */
        fun fetchLotteryInfo(key: String): Single<String> = call(key) { get() }

        private fun call(key: String, method: Request.Builder.() -> Request.Builder): Single<String> = Single.fromCallable {
            val base = System.getProperty("store.server") ?: throw IOException("store.server not set")
            val url = base.toHttpUrl().newBuilder().addPathSegment("record").addQueryParameter("key", key).build()
            client.newCall(Request.Builder().url(url).method().build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                response.body?.string().orEmpty()
            }
        }
    }
}

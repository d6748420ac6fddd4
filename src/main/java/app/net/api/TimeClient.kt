/*
 * Fetches a timestamp over HTTP through a shared OkHttpClient and returns it in seconds.
 * fetchServerTime sends a blocking request, parses the body into ApiResponse with Gson, takes the
 * nested Token's value and divides it by 1000.
 */
package app.net.api

import android.util.Log

import com.google.gson.Gson

import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import okhttp3.OkHttpClient
import okhttp3.Request

import strings.codec.StringDecoder

import app.text.codec.TextDecoder

class TimeClient{ // 获取服务器时间

    /**
     * Read and write timeouts are 3000 ms each, and the connect timeout keeps the builder's
     * default.
     */
    @JvmField
    var clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
    .readTimeout(3000, TimeUnit.MILLISECONDS)
    .writeTimeout(3000, TimeUnit.MILLISECONDS)
    @JvmField
    var client: OkHttpClient = clientBuilder.build()

    init {
        // 解码结果未使用
        StringDecoder.decode(byteArrayOf(), 152)
    }


    fun fetchServerTime(): String {
        // The time server's address; the system property "time.server" points it at another.
        val request = Request.Builder()
            .url(System.getProperty("time.server") ?: StringDecoder.decode(byteArrayOf(), 99))
            .build()

        // execute blocks the calling thread until the reply arrives or a timeout fires.
        val responseBody: String? = client.newCall(request).execute().body?.string()
        val apiResponse = Gson().fromJson(responseBody, ApiResponse::class.java)
        val rawToken = apiResponse.data!!.value
        Log.d(StringDecoder.decode(byteArrayOf(), 222), TextDecoder.decode(byteArrayOf(), 227) + rawToken)
        // Integer division drops the remainder, so a value of 12345 becomes "12". Text that is not
        // a number throws NumberFormatException.
        return (java.lang.Long.parseLong(rawToken) / 1000).toString()
    }


    companion object{
        /**
         * instance delegates to this Lazy, so the TimeClient is built once under a lock.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TimeClient() } // 懒加载

        val instance: TimeClient by lazyInstance

        init {
            // 解码结果未使用
            StringDecoder.decode(byteArrayOf(), 213)
            TextDecoder.decode(byteArrayOf(), 192)
        }

    }

}

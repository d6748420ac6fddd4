/*
 * Builds OkHttp clients with a 10 s connect and 30 s read timeout; callers choose whether failed
 * connections are retried and whether request lines are logged at basic level.
 */
package app.base.core.http

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object HttpClients {
    fun create(log: Boolean, retryOnFailure: Boolean): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(retryOnFailure)
        .apply { if (log) addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)) }
        .build()
}

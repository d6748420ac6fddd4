/*
 * Lazily builds one shared HotspotApi on first access. It wires Retrofit with a base URL, the
 * app's Gson, an RxJava 3 adapter on the IO scheduler, and an HttpClients client.
 */
package app.hotsearch.network

import app.ad.net.JsonUtils
import app.base.core.http.HttpClients
import io.reactivex.rxjava3.schedulers.Schedulers
import oO00OO00.o0O00o.ooOo0Oo_2
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

// 网络模块
object NetworkModule {
    val hotspotService: HotspotApi by lazy {
        // Retrofit requires a base URL ending in a slash, so one is appended when missing: "api"
        // becomes "api/", while an empty value stays empty.
        val baseUrl = ooOo0Oo_2.ooOooO0O(byteArrayOf(), 78).let {
            if (it.isNotEmpty() && !it.endsWith("/")) "$it/" else it
        }
        val url = Retrofit.Builder()
        url.baseUrl(baseUrl)
        url.addConverterFactory(
            GsonConverterFactory.create(
                JsonUtils.gson()
            )
        )
        // Calls made through the returned Observables run on Schedulers.io().
        url.addCallAdapterFactory(
            RxJava3CallAdapterFactory.createWithScheduler(
                Schedulers.io()
            )
        )
        url.client(
            HttpClients.create(
                true,
                true
            )
        )
        url.build().create(HotspotApi::class.java)
    }
}

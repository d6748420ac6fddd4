/*
 * Holds app-wide services that are built on first use: a preference store taken from the
 * application component, and a Retrofit TabApi client over OkHttp with 10-second call and write
 * timeouts. Token reads are passed to AccountStore. When the object is first touched, its init
 * block subscribes on the io scheduler to an Observable built from ItemsOnSubscribe, logs any
 * error, and queues each non-empty list it receives into resultCache. A TimedCache of tab lists
 * with a 10-minute lifetime is created last.
 */
package app.chat.presenter

import app.cache.mapping.DebugFlagManager
import app.chat.core.data.store.AccountStore
import app.chat.core.ui.logging.LogProvider
import app.core.di.AppComponentHolder as ComponentHolder
import app.common.lib.core.util.cache.TimedCache
import app.support.text.crypto.codec.StringDecoder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiRegistry {

    /**
     * Built on first read; the cast throws ClassCastException if the store is not a
     * PreferenceStore.
     */
    val viewModelLazy = lazy {
        val application = ComponentHolder.baseAppComponent.application
        ContextServices(application).preferenceStore as PreferenceStore
    }

    val serviceLazy = lazy {
        val httpClient = OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)

        // Full request and response bodies are logged only when the debug flag is set.
        if (DebugFlagManager.checkDebugFlag()) {
            val loggingInterceptor = HttpLoggingInterceptor(HttpLogger()).apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            httpClient.addInterceptor(loggingInterceptor)
        }
        // the server's address: the setting news.server where it is given (this machine's stand-in), else the app's own
        val baseUrl = System.getProperty("news.server") ?: run {
        val baseUrlBytes = byteArrayOf()
        for (i in 25 downTo 1) {
            baseUrlBytes[i] = (baseUrlBytes[i].toInt() xor baseUrlBytes[i - 1].toInt()).toByte()
        }
        baseUrlBytes[0] = (120 xor baseUrlBytes[0].toInt()).toByte()
        String(baseUrlBytes, Charsets.UTF_8)
        }
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient.build())
            .build()
        retrofit.create(TabApi::class.java)
    }

    /**
     * Kotlin lazy is synchronized by default, so every thread gets the same TabApi instance, built
     * on the first read.
     */
    val service: TabApi get() = serviceLazy.value

    fun getAuthToken(): String = AccountStore.getAuthToken()
    /**
     * A missing refresh token is returned as an empty string rather than null.
     */
    fun getRefreshToken(): String = AccountStore.getRefreshToken() ?: ""


    val logTag = ByteArray(1).let { tagBytes ->
        for (i in tagBytes.size - 1 downTo 1) {
            tagBytes[i] = (tagBytes[i].toInt() xor tagBytes[i - 1].toInt()).toByte()
        }
        tagBytes[0] = (10 xor tagBytes[0].toInt()).toByte()
        String(tagBytes, Charsets.UTF_8)
    }
    /**
     * Declared above init because object properties are set in order, so the list already exists
     * when the subscription starts adding to it.
     */
    val resultCache = LinkedList<List<FeedItem>>()
    
    /**
     * Pages are requested by page number and size, while fetchLatest returns tab entries instead
     * of feed items.
     */
    interface PageSource {
        fun fetchPage(pageNumber: Int, pageSize: Int): Observable<List<FeedItem>>
        fun fetchLatest(): Observable<List<TabInfo>>
    }
    
    init {
        AtomicReference<Any?>()
        val fetchObservable = Observable.create(ItemsOnSubscribe)
            .subscribeOn(Schedulers.io())

        // Non-empty pages emitted in the background are buffered in resultCache
        fetchObservable
            .subscribeBy(
                onError = { error ->
                    val prefixBytes = ByteArray(24)
                    for (i in 23 downTo 1) {
                        prefixBytes[i] = (prefixBytes[i].toInt() xor prefixBytes[i - 1].toInt()).toByte()
                    }
                    prefixBytes[0] = (233 xor prefixBytes[0].toInt()).toByte()
                    LogProvider.logger().debug(
                        "${String(prefixBytes, Charsets.UTF_8)}${oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 237)}${error.message}]"
                    )
                },
                onNext = { list ->
                    if (!list.isEmpty()) {
                        val prefixBytes = ByteArray(24)
                        for (i in 23 downTo 1) {
                            prefixBytes[i] = (prefixBytes[i].toInt() xor prefixBytes[i - 1].toInt()).toByte()
                        }
                        prefixBytes[0] = (233 xor prefixBytes[0].toInt()).toByte()
                        LogProvider.logger().debug(
                            "${String(prefixBytes, Charsets.UTF_8)}${StringDecoder.decode(byteArrayOf(), 25)}${list.size}]"
                        )
                        // onNext runs on an io thread, so anyone reading or draining resultCache
                        // must lock the same list.
                        synchronized(resultCache) {
                            resultCache.add(list)
                        }
                    }
                }
            )
    }

    /**
     * Entries expire after 10 minutes, which is 600,000 ms.
     */
    val expiringCache = TimedCache<List<TabInfo>>(TimeUnit.MINUTES.toMillis(10))
}

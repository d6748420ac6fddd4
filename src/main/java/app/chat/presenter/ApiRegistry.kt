package app.chat.presenter

import app.cache.mapping.DebugFlagManager
import app.chat.core.data.store.AccountStore
import app.chat.core.ui.logging.LogProvider
import app.common.lib.core.di.holder.ComponentHolder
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

object ApiRegistry {

    val viewModelLazy = lazy {
        val application = ComponentHolder.baseAppComponent.application()
        PreferenceStoreFactory(application).store as PreferenceStore
    }

    val serviceLazy = lazy {
        val httpClient = OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)

        if (DebugFlagManager.checkDebugFlag()) {
            val loggingInterceptor = HttpLoggingInterceptor(HttpLogger()).apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            httpClient.addInterceptor(loggingInterceptor)
        }
        val baseUrlBytes = byteArrayOf()
        for (i in 25 downTo 1) {
            baseUrlBytes[i] = (baseUrlBytes[i].toInt() xor baseUrlBytes[i - 1].toInt()).toByte()
        }
        baseUrlBytes[0] = (120 xor baseUrlBytes[0].toInt()).toByte()
        val retrofit = Retrofit.Builder()
            .baseUrl(String(baseUrlBytes, Charsets.UTF_8))
            .addCallAdapterFactory(ooOo0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.oooo0O0o.oOOOo0Oo(Schedulers.io()))
            .addConverterFactory(O00000.o0OOOoo0.ooO0o0Oo.ooO0o0Oo.o000O())
            .client(httpClient.build())
            .build()
        retrofit.create(TabApi::class.java)
    }

    val service: TabApi get() = serviceLazy.value

    fun getAuthToken(): String = AccountStore.getAuthToken()
    fun getRefreshToken(): String = AccountStore.getRefreshToken() ?: ""


    val logTag = byteArrayOf().let { tagBytes ->
        for (i in tagBytes.size - 1 downTo 1) {
            tagBytes[i] = (tagBytes[i].toInt() xor tagBytes[i - 1].toInt()).toByte()
        }
        tagBytes[0] = (10 xor tagBytes[0].toInt()).toByte()
        String(tagBytes, Charsets.UTF_8)
    }
    val resultCache = LinkedList<List<FeedItem>>()
    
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
                    val prefixBytes = byteArrayOf()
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
                        val prefixBytes = byteArrayOf()
                        for (i in 23 downTo 1) {
                            prefixBytes[i] = (prefixBytes[i].toInt() xor prefixBytes[i - 1].toInt()).toByte()
                        }
                        prefixBytes[0] = (233 xor prefixBytes[0].toInt()).toByte()
                        LogProvider.logger().debug(
                            "${String(prefixBytes, Charsets.UTF_8)}${StringDecoder.decode(byteArrayOf(), 25)}${list.size}]"
                        )
                        synchronized(resultCache) {
                            resultCache.add(list)
                        }
                    }
                }
            )
    }

    val expiringCache = TimedCache<List<TabInfo>>(TimeUnit.MINUTES.toMillis(10))
}

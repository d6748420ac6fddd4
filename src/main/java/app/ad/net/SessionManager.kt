/*
 * Keeps the current online config in a LiveData and decides whether to take it from the local
 * cache or fetch it again from the config server. connect() adopts a cached entry only while no
 * config is loaded. update() reuses a cached entry younger than sessionTimeout, and otherwise, or
 * when forced, launches a fetch through FetchConfigCoroutine. New state is always applied through
 * setState on the main dispatcher. setState, state and values share the object's monitor.
 */
package app.ad.net

import interceptor.ResponseDecryptInterceptor
import app.ad.net.model.SerializedNameFieldNaming
import app.base.core.http.HttpClients
import app.base.core.session.SessionLog
import app.base.data.cache.LocalStore
import app.strings.StringCodec.decode
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import app.base.data.cache.CacheEntry
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import runtime.strings.StringDecoder

object SessionManager {

    // Each byte is XOR-ed with the one before it, the first one with a fixed seed.
    // The config server's address; the system property "config.server" points it elsewhere.
    // Read when the client is first built, not when the app's start first touches this object.
    private val baseUrl: String by lazy {
        System.getProperty("config.server") ?: run {
            val bytes = byteArrayOf(0)
            // The loop runs from the end so each byte is XOR-ed with its predecessor's
            // still-encoded value; with a one-element array the loop body never runs and only the
            // seed step applies.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 161).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    /**
     * Shared fallback returned by state whenever the LiveData holds null.
     */
    internal val EMPTY_STATE = OnlineConfigData()

    /**
     * Starts at EMPTY_STATE, so observers receive a non-null value before any config arrives.
     */
    val stateSubject = MutableLiveData(EMPTY_STATE)

    /**
     * update() treats a non-null, undisposed subscription as an active observation, and a forced
     * update disposes it.
     */
    internal var subscription: Disposable? = null

    /**
     * Wall-clock milliseconds of the latest setState call.
     */
    internal val lastUpdated = MutableLiveData<Long>()

    val state: OnlineConfigData
        @Synchronized get() {
            return stateSubject.value ?: EMPTY_STATE
        }

    /**
     * 45 minutes is 2,700,000 ms; cached entries younger than this are reused by update().
     */
    val sessionTimeout by lazy {
        TimeUnit.MINUTES.toMillis(45)
    }

    /**
     * Built on first access, which is when baseUrl is resolved; responses pass through
     * ResponseDecryptInterceptor before Gson parses them, and Rx calls subscribe on the io
     * scheduler.
     */
    internal val apiService by lazy {
        val okHttpClient = HttpClients.create(true, true)
            .newBuilder()
            .addInterceptor(ResponseDecryptInterceptor())
            .build()

        val gson = Gson().newBuilder()
            .setFieldNamingStrategy(SerializedNameFieldNaming())
            .create()

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(
                RxJava3CallAdapterFactory.createWithScheduler(
                    Schedulers.io()
                )
            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()

        retrofit.create(ConfigService::class.java)
    }

    init {
        StringDecoder.decode(byteArrayOf(), 242)
    }

    /**
     * Assigning LiveData.value must happen on the main thread, which is why callers launch this on
     * Dispatchers.Main.
     */
    @Synchronized
    internal fun setState(state: OnlineConfigData) {
        stateSubject.value = state
        lastUpdated.value = System.currentTimeMillis()
    }

    fun connect() {

        createSession().info(decode(byteArrayOf(), 0))

        // Errors are logged and an empty lookup only logs a warning; a found entry is applied only
        // when no config is loaded yet, so the cache never replaces current state.
        LocalStore.database.cacheDao()
            .find(StringDecoder.decode(byteArrayOf(), 116))
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                { throwable: Throwable ->
                    createSession().error(
                        throwable, StringDecoder.decode(byteArrayOf(), 217)
                    )
                },
                {
                    createSession().warn(StringDecoder.decode(byteArrayOf(), 236))
                }
            ) { data ->
                if (!state.hasConfig()) {
                    // A null parse result or a config-less one is rejected rather than stored.
                    val newState = JsonUtils.fromJson(data.json, OnlineConfigData::class.java)
                    if (newState != null && newState.hasConfig()) {
                        GlobalScope.launch(Dispatchers.Main) {
                            setState(
                                newState
                            )
                        }
                        // Logged right away, before the main-thread launch has applied the state.
                        createSession().info(StringDecoder.decode(byteArrayOf(), 200))
                    } else {
                        createSession().warn(StringDecoder.decode(byteArrayOf(), 87))
                    }
                } else {
                    val session = createSession()
                    // The warning text is assembled here with the same chained XOR, seeded with
                    // 186.
                    val bytes = ByteArray(33)
                    for (i in 32 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 186).toByte()
                    session.warn(String(bytes, Charsets.UTF_8))
                }
            }
    }

    /**
     * Each call opens a new log session, so callers create one per message.
     */
    fun createSession(): SessionLog.Session =
        SessionLog.open(decode(byteArrayOf(), 180))

    fun getString(key: String): String {
        // Yields an empty string when there is no state, no params or no such key.
        return values?.get(key) ?: ""
    }

    private fun launchRefresh() {
        // Runs on GlobalScope's default dispatcher, so it is not bound to any lifecycle.
        GlobalScope.launch {
            refresh()
        }
    }

    fun update(forceRefresh: Boolean) {

        // A null subscription gives false, because null == false is false.
        val isObserving = subscription?.isDisposed == false

        if (isObserving) {
            val session = createSession()
            val bytes = ByteArray(11)
            for (i in 10 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 86).toByte()
            session.info(String(bytes, Charsets.UTF_8))
            // Without forceRefresh, an active observation ends the call here; with it, the code
            // goes on to dispose and refetch.
            if (!forceRefresh) return
        }

        if (forceRefresh) {
            subscription?.dispose()
            subscription = null
        }

        if (forceRefresh) {
            launchRefresh()
            return
        }

        // Lookup errors are ignored, while an empty result launches a fetch.
        LocalStore.database.cacheDao()
            .find(StringDecoder.decode(byteArrayOf(), 72))
            .subscribeOn(Schedulers.io())
            .subscribeBy({ }, {
                launchRefresh()
            }) { newValue ->
                val isTimeoutValid =
                    abs(newValue.updatedAt - System.currentTimeMillis()) < sessionTimeout
                val refreshed: Boolean = if (isTimeoutValid && !state.hasConfig()) {
                    val profile =
                        JsonUtils.fromJson(newValue.json, OnlineConfigData::class.java)
                    if (profile != null && profile.hasConfig()) {
                        GlobalScope.launch(Dispatchers.Main) {
                            setState(
                                profile
                            )
                        }
                        val session = createSession()
                        val bytes = ByteArray(25)
                        for (i in 24 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 238).toByte()
                        session.info(String(bytes, Charsets.UTF_8))
                        true
                    } else {
                        false
                    }
                } else false
                // A fetch is launched when the entry is stale, when a config is already loaded, or
                // when the cached JSON carries no config.
                if (!refreshed) {
                    launchRefresh()
                }
            }
    }

    private suspend fun refresh() {
        FetchConfigCoroutine.execute()
    }

    /**
     * Shares the monitor with setState; null when the LiveData holds no value.
     */
    @get:Synchronized
    val values: Map<String, String>?
        get() = stateSubject.value?.params

}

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
import oO00OO00.o0O0O00.o0OoooO0
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import runtime.strings.StringDecoder

object SessionManager {

    // Each byte is XOR-ed with the one before it, the first one with a fixed seed.
    private var baseUrl: String = run {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 161).toByte()
        String(bytes, Charsets.UTF_8)
    }

    private val EMPTY_STATE = OnlineConfigData()

    private val stateSubject = o0OoooO0(EMPTY_STATE)

    private var subscription: Disposable? = null

    private val lastUpdated = o0OoooO0<Long>()

    val state: OnlineConfigData
        @Synchronized get() {
            return stateSubject.o0oOooOO() ?: EMPTY_STATE
        }

    val sessionTimeout by lazy {
        TimeUnit.MINUTES.toMillis(45)
    }

    private val apiService by lazy {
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
                ooOo0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.oooo0O0o.oOOOo0Oo(
                    oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0OOo0o0.ooO0o0Oo.o000O_3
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

    @Synchronized
    private fun setState(state: OnlineConfigData) {
        stateSubject.oO00OO00(state)
        lastUpdated.oO00OO00(System.currentTimeMillis())
    }

    fun connect() {

        createSession().info(decode(byteArrayOf(), 0))

        LocalStore.database.cacheDao()
            .find(StringDecoder.decode(byteArrayOf(), 116))
            .subscribeOn(oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoO0.oOOOo0Oo.ooO0o0Oo.oooo0O0o)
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
                    val newState = JsonUtils.fromJson(data.json, OnlineConfigData::class.java)
                    if (newState != null && newState.hasConfig()) {
                        GlobalScope.launch(Dispatchers.Main) {
                            setState(
                                newState
                            )
                        }
                        createSession().info(StringDecoder.decode(byteArrayOf(), 200))
                    } else {
                        createSession().warn(StringDecoder.decode(byteArrayOf(), 87))
                    }
                } else {
                    val session = createSession()
                    val bytes = byteArrayOf()
                    for (i in 32 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 186).toByte()
                    session.warn(String(bytes, Charsets.UTF_8))
                }
            }
    }

    fun createSession(): SessionLog.Session =
        SessionLog.open(decode(byteArrayOf(), 180))

    fun getString(key: String): String {
        return values?.get(key) ?: ""
    }

    private fun launchRefresh() {
        GlobalScope.launch {
            refresh()
        }
    }

    fun update(forceRefresh: Boolean) {

        val isObserving = subscription?.isDisposed == false

        if (isObserving) {
            val session = createSession()
            val bytes = byteArrayOf()
            for (i in 10 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 86).toByte()
            session.info(String(bytes, Charsets.UTF_8))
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

        LocalStore.database.cacheDao()
            .find(StringDecoder.decode(byteArrayOf(), 72))
            .subscribeOn(oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoO0.oOOOo0Oo.ooO0o0Oo.oooo0O0o)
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
                        val bytes = byteArrayOf()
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
                if (!refreshed) {
                    launchRefresh()
                }
            }
    }

    private suspend fun refresh() {
        val config = apiService.fetchConfig()
        withContext(Dispatchers.Main) {
            setState(config)
        }
    }

    @get:Synchronized
    val values: Map<String, String>?
        get() = stateSubject.o0oOooOO()?.getParams()

}

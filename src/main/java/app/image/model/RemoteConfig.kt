/*
 * Fills the shared SessionManager with credentials, then with a session and settings built from
 * those credentials, so the credentials step must come first. Construction runs once, through the
 * synchronized instance. The Retrofit object behind api is built only when api is first read, with
 * an HTTP client from HttpClients and Gson conversion.
 */
package app.image.model

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import app.net.api.SessionManager
import app.core.data.net.auth.Credentials
import app.core.data.net.endpoint.ApiEndpoint
import app.core.data.net.session.Session
import app.core.data.net.settings.Settings
import app.base.core.http.HttpClients
import app.util.strings.codec.base.StringCodec
import support.text.StringDecoder
import kotlin.LazyThreadSafetyMode

class RemoteConfig {

    val api: Lazy<Retrofit>

    init {
        // init session
        val session = SessionManager.instance
        session.credentials = Credentials(
            StringCodec.decode(byteArrayOf(), 218),
            StringCodec.decode(byteArrayOf(), 72)
        )
        session.session = Session(
            session.credentials
            , StringCodec.decode(byteArrayOf(), 200))
        // the created instance is not kept
        ApiEndpoint(session.credentials
            , StringCodec.decode(byteArrayOf(), 32))
        session.settings = Settings(
            session.credentials, StringCodec.decode(byteArrayOf(), 175))

        api = lazy {
            // The client is created inside lazy, so no HTTP client exists until api is first read.
            val client = HttpClients.create(true, false)
            // the system property "image.server" points it at another server
            Retrofit.Builder().apply {
                baseUrl(System.getProperty("image.server") ?: StringDecoder.decode(byteArrayOf(), 187))
                client(client)
                // RxJava3-typed calls subscribe on Schedulers.io() by default.
                addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                addConverterFactory(GsonConverterFactory.create())
            }.build()
        }
    }

    companion object {

        /**
         * SYNCHRONIZED gives concurrent first callers one shared instance, so the session setup
         * runs only once.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RemoteConfig()
        }

    }
}

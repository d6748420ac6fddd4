package app.image.model

import O00000.OooOo
import app.net.api.SessionManager
import app.core.data.net.auth.Credentials
import app.core.data.net.endpoint.ApiEndpoint
import app.core.data.net.session.Session
import app.core.data.net.settings.Settings
import app.network.http.client.factory.HttpClients
import app.util.strings.codec.base.StringCodec
import support.text.StringDecoder
import kotlin.LazyThreadSafetyMode

class RemoteConfig {

    val api: Lazy<OooOo>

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
            val client = HttpClients.create(true, false)
            OooOo.oOOOo0Oo().apply {
                ooO0o0Oo(StringDecoder.decode(byteArrayOf(), 187))
                o000O(client)
                o0oOoO0.add(ooOo0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.oooo0O0o.oOOOo0Oo(oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0OOo0o0.ooO0o0Oo.o000O_3))
                o0oOooOO.add(O00000.o0OOOoo0.ooO0o0Oo.ooO0o0Oo.o000O())
            }.oOOOo0Oo()
        }
    }

    companion object {

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RemoteConfig()
        }

    }
}

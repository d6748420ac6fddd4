package app.ad.net

import app.cache.mapping.EventDispatcher
import app.common.codec.ByteStringDecoder

object ConfigEventLogger : oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOooOO.o0oOoO0<oo0OO00o.ooO0o0Oo.ooO0o0Oo.o000O.oOOOo0Oo> {

    override fun accept(t: oo0OO00o.ooO0o0Oo.ooO0o0Oo.o000O.oOOOo0Oo) {
        EventDispatcher.Logger.log(ByteStringDecoder.decode(byteArrayOf(), 243))
    }
}

package app.chat.presenter

import oo0OO00o.ooO0o0Oo.ooO0o0Oo.oOOOo0Oo.oo0OO00o_2
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.oOOOo0Oo.ooOo0Oo_2
import app.text.codec.shared.core.StringDecoder

object ElapsedTimeEmitter : oo0OO00o_2<Long> {
    override fun ooO0o0Oo(emitter: ooOo0Oo_2<Long>) {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        ErrorMessages.logSink.log(StringDecoder.decode(byteArrayOf(), 157) + elapsed)
        if (!emitter.isDisposed) {
            emitter.oOOOo0Oo(elapsed)
            emitter.ooO0o0Oo()
        }
    }
}

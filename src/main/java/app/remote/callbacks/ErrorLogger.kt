package app.remote.callbacks

import app.base.common.support.util.log.Logger
import app.text.codec.runtime.strings.StringCipher

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        val tag = StringCipher.decode(byteArrayOf(), 176)
        Logger.error(tag, cause.printStackTrace().toString())
    }
}

package common.base.sdk.app

import app.core.main.logging.base.Log2
import common.text.StringDecoder

/** The app's log key: a [Log2] under its own tag. */
class LogKey : Log2() {
    override val tag: String = StringDecoder.decode(byteArrayOf(), 6)

    companion object {
        val instance = LogKey()
    }
}

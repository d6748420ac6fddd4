package app.router.fragment

import app.lifecycle3.base.AdLogger.Log2
import common.text.StringDecoder

object ScreenKey : Log2() {
    override val tag: String = StringDecoder.decode(byteArrayOf(), 6)
}

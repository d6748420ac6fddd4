package ad.splash.loader

import ad.sdk.core.splash.log.AdLogger
import common.text.StringDecoder

object SplashAdConfig : AdLogger() {
    @JvmField
    var tagName: String = StringDecoder.decode(byteArrayOf(), 130)

    override fun getTag(): String {
        return tagName
    }
}

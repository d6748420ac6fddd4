/*
 * The tag getter reads the mutable tagName field, so reassigning tagName changes the tag this
 * logger reports.
 */
package ad.splash.loader

import app.ad.sdk.core.log.AdLogger
import common.text.StringDecoder

object SplashAdConfig : AdLogger() {
    @JvmField
    var tagName: String = StringDecoder.decode(byteArrayOf(), 130)

    override val tag: String
        get() = tagName
}

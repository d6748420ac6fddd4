/*
 * ImageLoader logs a missing engine through this object; its tag is decoded when the object
 * initializes.
 */
package app.image.loader

import app.ad.sdk.core.log.AdLogger
import lib.text.StringDecoder

internal object LoaderName : AdLogger() {
    private var TAG = StringDecoder.decode(
        byteArrayOf(),
        249
    )

    override val tag: String
        get() = TAG
}

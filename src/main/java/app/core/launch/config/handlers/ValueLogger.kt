/*
 * Receives the Boolean result that FragmentRouter.checkAvailable reports for ConfigObserver and
 * logs it through AdLogger under ScreenKey, appending the value, which may be null, to a decoded
 * message.
 */
package app.core.launch.config.handlers

import common.base.sdk.log.core.AdLogger
import app.router.fragment.ScreenKey
import app.media.model.ValueConsumer
import app.strings.codec.bytes.impl.ByteStringDecoder
import common.text.StringDecoder

object ValueLogger : ValueConsumer<Boolean> {
    override
    fun accept(value: Boolean?) {
        AdLogger.log(
            ScreenKey, ByteStringDecoder
                .decode(byteArrayOf(), 180),
            StringDecoder.decode(byteArrayOf(), 188) +
            value
        )
    }
}
